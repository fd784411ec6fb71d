/*
 * Lists foods from the server, filters them by search text and a diet-type spinner, and logs a
 * chosen share of a tapped food to today's nutrition. Data is requested in onCreateView and again
 * in every onResume, so the first display sends two requests. Each good reply is kept in foodList2
 * and put into a new FoodDetailAdapter. Error replies fall back to that cached list. Tapping a
 * food opens a quantity dialog whose buttons call applyFood, which sends the log request through
 * EventRepository. Those subscriptions are held in disposables until onDestroy.
 */
package com.evberio.fitsw.fragment.diet;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.FoodDetailAdapter;
import com.evberio.fitsw.databinding.FragmentMaxFoodListBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.listeners.FoodItemClicked;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.SingleDietModel;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.network.repository.EventRepository;
import com.evberio.fitsw.presenters.FoodListPresenter;
import com.evberio.fitsw.presenters.IFoodListPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IFoodListfragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class MaxDietFoodFragment extends BaseFragment implements IFoodListfragmentView, TextWatcher, FoodItemClicked {
    private static final String TAG = "DietFoodFragment";
    // top-level widgets
    private FragmentMaxFoodListBinding binding;
    // other variables
    Context context;
    IFoodListPresenter food_list_presenter;
    FoodDetailAdapter foodDetailAdapter;
    /**
     * The last list delivered to validFoodDetailsList. The error paths show it again so the screen
     * keeps its data.
     */
    DietFoodList foodList2;
    User user;
    /**
     * The spinner position, with 0 until the user picks an entry. It is sent with every filter
     * call, so search text and diet type always filter together.
     */
    int dietType = 0;
    /**
     * True only when the stored user's trainer value equals "0". It is passed to the adapter, and
     * a null trainer leaves it false.
     */
    boolean isClient = false;
    /**
     * Holds the food-logging subscriptions so onDestroy can cancel any still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static MaxDietFoodFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        MaxDietFoodFragment fragment = new MaxDietFoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set activity and context
        context = getActivity();
        Log.i(TAG, "Within the onCreate of the DietFoodFragment.");
        // get user object from the arguments
        user = getArguments().getParcelable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate view
        binding = FragmentMaxFoodListBinding.inflate(inflater, container, false);
        user = PrefManager.getInstance(context).getUser();
        String trainer = user.getDataNoArray().getTrainer();
        if (trainer != null)
            isClient = trainer.equals("0");
        // Set presenter
        food_list_presenter = new FoodListPresenter(this, context);
        // Set up edit text
        binding.searchExercise.setHint(getResources().getString(R.string.search_food));
        binding.searchExercise.setHintTextColor(getResources().getColor(R.color.black_light));
        // Set up diet type spinner
        binding.spinnerDietType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The position is stored first so that later text changes also use this diet type.
                dietType = position;
                if (binding.searchExercise.getText() != null && foodDetailAdapter != null) {
                    foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),dietType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // Do nothing.
            }
        });
        // add search edit text listener
        binding.searchExercise.addTextChangedListener(this);
        // Check if search was persisted
        if (savedInstanceState != null) {
            // Setting the text fires afterTextChanged. The adapter is still null then, so the
            // restored text is applied later, when adapterShowList builds the adapter.
            binding.searchExercise.setText(savedInstanceState.getString("savedSearchText"));
        }
        // get data from the server
        getDataFromServer();
        // focus on a view for saving search text
        View view = binding.getRoot();
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Return the view
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The search text is saved trimmed and put back in onCreateView on recreation.
        if (binding.searchExercise != null && binding.searchExercise.getText() != null) {
            outState.putString("savedSearchText", binding.searchExercise.getText().toString().trim());
        }
    }

    // get data from server
    private void getDataFromServer() {
        // The hint is set again before each request.
        binding.searchExercise.setHint(getResources().getString(R.string.search_food));
        food_list_presenter.foodListDetail(user);
    }

    @Override
    public void validFoodDetailsList(DietFoodList foodList) {
        foodList2 = foodList;
        adapterShowList(foodList);
    }

    // show the food list in the adapter
    private void adapterShowList(DietFoodList foodList) {
        // A null list leaves the current adapter in place. A new adapter is built for each list,
        // and the current search text and diet type are applied straight away, so a refresh keeps
        // the visible filter.
        if (foodList != null) {
            foodDetailAdapter = null;
            foodDetailAdapter = new FoodDetailAdapter(this, context, foodList, isClient);
            binding.listExercise.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.listExercise.setAdapter(foodDetailAdapter);
            foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(), dietType);
        }
    }

    // invalid server response
    @Override
    public void inValidFoodDetails(DietFoodList foodList) {
        // The cached list is shown again only when success is not "2" and the data is null or has
        // more than 10 entries. For example, success "0" with null data redisplays a non-empty
        // cache, while success "2" only shows the snackbar. The snackbar appears in every case.
        if (!foodList.getSuccess().equals("2") && (foodList.getData() == null || foodList.getData().size() > 10)) {
            if (foodList2 != null && foodList2.getData().size() > 0) {
                adapterShowList(foodList2);
            }
        }
        Utils.showSnackbar(context, context.getResources().getString(R.string.something_went_wrong));
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onError(String str) {
        // Before the first good reply foodList2 is null, so adapterShowList leaves the screen
        // unchanged.
        adapterShowList(foodList2);
        Utils.showSnackbar(context, "" + str);
    }

    @Override
    public void noInternetConnection(String str) {
        Utils.showSnackbar(context, "" + str);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // not needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // not needed
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter is null until the first list arrives. Text typed before then is applied when
        // adapterShowList runs.
        if (binding.searchExercise != null && binding.searchExercise.getText() != null && foodDetailAdapter != null) {
            foodDetailAdapter.filterRecyclerView(binding.searchExercise.getText().toString().trim(),dietType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // get data from the server
        getDataFromServer();
    }

    @Override
    public void onDestroy() {
        // Cancels pending log requests so their callbacks do not reach a destroyed fragment.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * These callbacks do nothing on this screen. Only List_Item_Clicked acts.
     */
    @Override
    public void List_Item_Clicked_multiple(SingleDietModel singleDietModel, int position, String method) {
    }

    @Override
    public void List_Item_Clicked_Select(int position, String type) {
    }

    @Override
    public void List_Item_Clicked_multiple_New(ViewDietItems.Detail_item detail_item, int position, String method) {
    }

    @Override
    public void List_Item_Clicked(DietFoodList.DataFoodListDetail food) {
        // Inflating against the root gives the dialog view correct layout params without adding it
        // to the fragment's layout.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_simplified_food_progress, binding.getRoot(), false);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(food.getFoodName())
                .setMessage("Please choose the quantity of this food to add to today's Nutrition.")
                .setView(dialogView)
                .setNegativeButton(R.string.cancel, (dialog1, id) -> dialog1.dismiss())
                .create();
        // Maps the tapped button to a share of the food. For example, btnThird logs 0.333, and any
        // id not listed, including btnFull, logs 1.0.
        View.OnClickListener onClickListener = v -> {
            int id = v.getId();
            if (id == R.id.btnQuarter) {
                applyFood(food, 0.25);
            } else if (id == R.id.btnThird) {
                applyFood(food, 0.333);
            } else if (id == R.id.btnHalf) {
                applyFood(food, 0.5);
            } else if (id == R.id.btnTwoThird) {
                applyFood(food, 0.667);
            } else if (id == R.id.btnThreeQuarters) {
                applyFood(food, 0.75);
            } else {
                applyFood(food, 1.0);
            }
            // The dialog closes once the request has started, without waiting for its result.
            if (dialog.isShowing())
                dialog.dismiss();
        };
        if (dialogView != null) {
            // Hiding btnNone means a zero quantity cannot be logged.
            dialogView.findViewById(R.id.btnNone).setVisibility(View.GONE);
            //Remove none option
            dialogView.findViewById(R.id.btnQuarter).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.btnThird).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.btnHalf).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.btnTwoThird).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.btnThreeQuarters).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.btnFull).setOnClickListener(onClickListener);
        }
        dialog.show();
    }

    private void applyFood(DietFoodList.DataFoodListDetail food, double mealPercent) {
        // The request runs on the io scheduler and reports on the main thread. It is added to
        // disposables so onDestroy can cancel it.
        disposables.add(EventRepository.getInstance().logMAXFoodMacros(user, food.getFoodID(), null, mealPercent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse<Nutrition>>() {
            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull ApiResponse<Nutrition> responseBean) {
                // Only success "1" gives feedback. Any other success value ends silently.
                if (responseBean.getSuccess().equals("1")) {
                    Utils.showSnackbarShort(context, getString(R.string.success));
                }
                // Each observer disposes of itself after one result, whether it succeeded or
                // failed.
                dispose();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                dispose();
            }
        }));
    }
}
