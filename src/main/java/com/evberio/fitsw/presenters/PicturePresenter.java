/*
 * Sets up the pictures menu. A trainer gets a list of clients fetched from the server, while any
 * other user goes straight to their own picture section. The presenter is also the interactor's
 * finish listener, so the reply comes back to onValidDetails, onError or onInvalidDetails here.
 * Picking a client from the loaded list then opens that client's picture section.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IPictureMenuInteractor;
import com.evberio.fitsw.interactors.PictureMenuInteractor;
import com.evberio.fitsw.listeners.IListDashboardFinshListner;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPictureFragmentView;

public class PicturePresenter implements IPicturePresenter,IListDashboardFinshListner{

    private IPictureFragmentView pictureView;
    private IPictureMenuInteractor iPictureInteractor;
    private Context context;

    public PicturePresenter(Context context, IPictureFragmentView pictureView)
    {

        this.pictureView = pictureView;
        this.context=context;
    }



    @Override
    public void loadInitialScreen(User user) {

        // Only a trainer value of exactly "1" counts as a trainer; null or any other string, such
        // as "0", leads to the user's own pictures.
        String currentLevel = user.getDataNoArray().getTrainer();
        boolean trainer = false;
        if (currentLevel != null && currentLevel.equals("1"))
            trainer = true;


        // With a null view nothing happens at all, not even the connectivity check.
        if(pictureView!=null)
        {
            if(trainer)
            {


                if(Utils.DETECT_INTERNET_CONNECTION(context))
                {
                    pictureView.showProgress();
                    iPictureInteractor=new PictureMenuInteractor();
                    // this is the listener, so the client list arrives in onValidDetails below.
                    iPictureInteractor.callWebserviceToGetUserListDetail(this,user,context);
                }
                else
                {
                    pictureView.noInternetConnection(""+context.getResources().getString(R.string.no_internet_connection));

                }





            }
            else
            {
                // A non-trainer's own user id and name are used as the client to show.
                pictureView.loadClientPicSection(user.getDataNoArray().getUserIdNumber(),user.getDataNoArray().getUser_name());
            }


        }

    }






    @Override
    public void onClientSelected(int position, ListDashboard arrayDashboardObj) {

        // position must be a valid index into the list's data, since get throws otherwise.
        ListDashboard.ListDashboard_Detail list_detail = arrayDashboardObj.getData().get(position);
        String clientID = list_detail.getClientIDNumber();
        String name = list_detail.getClientDisplayName();
        pictureView.loadClientPicSection(clientID, name);


    }

    @Override
    public void onError(String error) {

        pictureView.hideProgress();
        pictureView.onError(error);
    }



    @Override
    public void onValidDetails(ListDashboard listDashboardArray) {

        if(pictureView!=null)
        {

            pictureView.loadTrainerScreen(listDashboardArray);
            pictureView.hideProgress();



        }
    }

    @Override
    public void onInvalidDetails(String invalidMessage) {

        pictureView.hideProgress();
        pictureView.inValidDetails(invalidMessage);
    }
}
