/*
 * Abstract base for fragments that show a tabbed pager with an options menu for sorting,
 * multi-select and multi-delete. onCreateView inflates the layout and keeps currentTab in step
 * with the pager, and onCreateOptionsMenu uses currentTab to choose which saved sort preference to
 * mark as checked. onOptionsItemSelected turns the four sort items into codes 0 to 3 for the
 * SortClicked listener. The select and delete items toggle isSelecting and notify every registered
 * EventListObserver. Subclasses supply the pager setup in setUpViewPager, which runs on each
 * onStart, and can then call attachTabLayoutMediator to label the tabs.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.databinding.TabsFragmentBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.fragment.diet.DietFragment;
import com.evberio.fitsw.fragment.workout.WorkoutFragment;
import com.evberio.fitsw.interfaces.EventListObserver;
import com.evberio.fitsw.listeners.SortClicked;

import java.util.ArrayList;
import java.util.List;

public abstract class TabsFragment extends BaseFragment {

    protected TabsFragmentBinding binding;
    protected Context context;
    /**
     * Index of the page the pager shows, kept current by the page callback; 0 picks the plain sort
     * keys in onCreateOptionsMenu and any other page picks the "_complete" keys.
     */
    protected int currentTab = 0;
    /**
     * Observers are notified in registration order; the list does not reject duplicates, so an
     * observer registered twice is called twice.
     */
    protected List<EventListObserver> observerList = new ArrayList<>();

    /**
     * Kept so onOptionsItemSelected can find the delete item later; it stays null until the first
     * onCreateOptionsMenu call.
     */
    private Menu mOptionsMenu;

    /**
     * Multi-select mode flag; it decides whether the delete item is shown when the menu is rebuilt
     * or toggled.
     */
    protected boolean isSelecting = false;

    protected SortClicked sortClickedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();

        binding = TabsFragmentBinding.inflate(inflater, container, false);

        // Swipes and tab taps both select a page, so currentTab follows either one.
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }
        });

        return binding.getRoot();
    }

    /**
     * set the listener fragment will be listening on.
     * @param sortClickedListener
     */
    public void setSortClickedListener(SortClicked sortClickedListener) {
        this.sortClickedListener = sortClickedListener;
    }

    protected SharedPreferences prefs;

    /**
     * Called when the default menu items are created, keeps the menu in mOptionsMenu so it can be changed later, checks the
     * saved sort option and marks it.
     * @param menu
     * @param inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu kept from the previous call before inflating again, so sort items are
        // not added twice when the menu is recreated.
        if(mOptionsMenu != null) {
            mOptionsMenu.clear();
        }

        mOptionsMenu = menu;

        inflater.inflate(R.menu.sort_menu, menu);

        MenuItem deleteMultiple = menu.findItem(R.id.deleteMultiple);

        // Restores the delete item's visibility from isSelecting, so a rebuilt menu matches the
        // current selection mode.
        if(isSelecting) {
            if(deleteMultiple != null) {
                deleteMultiple.setVisible(true);
            }
        }

        else if(deleteMultiple != null) {
            deleteMultiple.setVisible(false);
        }

        if(getActivity() != null) {
            prefs = getActivity().getSharedPreferences(
                    getActivity().getPackageName(), Context.MODE_PRIVATE);


            // The stored sort code is used directly as a menu position, so a code of 2 checks the
            // third item. Open lists default to 2 (date ascending) and completed lists to 3 (date
            // descending). The key prefix is chosen by the subclass type, with tasks as the
            // fallback.
            if(currentTab == 0) {
                if (this instanceof WorkoutFragment) {
                    menu.getItem(prefs.getInt("workouts_sort", 2)).setChecked(true);
                } else if (this instanceof DietFragment) {
                    menu.getItem(prefs.getInt("diets_sort", 2)).setChecked(true);
                } else {
                    menu.getItem(prefs.getInt("tasks_sort", 2)).setChecked(true);
                }
            } else {
                if(this instanceof WorkoutFragment)
                    menu.getItem(prefs.getInt("workouts_sort_complete", 3)).setChecked(true);
                else if(this instanceof DietFragment) {
                    menu.getItem(prefs.getInt("diets_sort_complete", 3)).setChecked(true);
                }
                else menu.getItem(prefs.getInt("tasks_sort_complete", 3)).setChecked(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the four sort items set a code; select, delete and any other item leave -1, and
        // that -1 still reaches the listener below.
        int sortType = -1;

        int id = item.getItemId();
        if(id == R.id.action_sort_alphabetically_a) {
            sortType = 0;
        } else if(id == R.id.action_sort_alphabetically_d) {
            sortType = 1;
        } else if(id == R.id.action_sort_date_a) {
            sortType = 2;
        } else if(id == R.id.action_sort_date_d) {
            sortType = 3;
        } else if(id == R.id.checkMultiple) {
            // Each press flips the mode, and observers are told on every press whether selection
            // turns on or off.
            isSelecting = !isSelecting;

            for(EventListObserver observer : observerList) {
                observer.onSelectMultiplePressed();
            }

            MenuItem menuItem = mOptionsMenu.findItem(R.id.deleteMultiple);
            if(isSelecting) {
                if(menuItem != null) {
                    menuItem.setVisible(true);
                }
            }

            else if(menuItem != null) {
                menuItem.setVisible(false);
            }
        }

        else if(id == R.id.deleteMultiple) {
            // Observers act on their own selections first; then selection mode ends, but only when
            // the delete item is found in the kept menu.
            for(EventListObserver observer : observerList) {
                observer.onDeleteMultiplePressed();
            }

            MenuItem menuItem = mOptionsMenu.findItem(R.id.deleteMultiple);
            if (menuItem != null) {
                isSelecting = false;
                menuItem.setVisible(false);
            }
        }

        // Runs for every item, not only sort items, so the select and delete items are also marked
        // checked and passed on as -1.
        if(sortClickedListener != null) {
            item.setChecked(true);
            sortClickedListener.sortClicked(sortType);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Observers added here receive the select and delete notifications from onOptionsItemSelected.
     */
    public void registerEventListObserver(EventListObserver observer) {
        observerList.add(observer);
    }

    /**
     * Removes only the first matching entry if the same observer was added more than once.
     */
    public void removeEventListObserver(EventListObserver observer) {
        observerList.remove(observer);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the host's top-right control while this fragment is started; onStop sets it back
        // to the text type.
        if(getActivity() instanceof HomeScreenActivity) {
            ((HomeScreenActivity) getActivity()).hideTopRight();
        }

        // Runs on every onStart, so subclasses set up the pager each time the fragment becomes
        // visible.
        setUpViewPager();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the hiding done in onStart when the host is a HomeScreenActivity.
        if(getActivity() instanceof HomeScreenActivity) {
            ((HomeScreenActivity) getActivity()).setTopRight(BaseActivity.TopRightType.TEXT);
        }
    }


    /**
     * setup the view pager/tablayout to handle screen display and text
     * each fragment needs to provide their own adapter
     */
    public abstract void setUpViewPager();

    /**
     * links the tabs to the pager once an adapter is set and names the tabs
     */
    public void attachTabLayoutMediator() {
        // The mediator needs an adapter on the pager, so nothing is attached before one is set.
        // Positions beyond 2 get no tab text.
        if(binding.pager.getAdapter() != null) {
            new TabLayoutMediator(binding.tabs, binding.pager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    switch (position) {
                        case 0:
                            tab.setText(getString(R.string.open));
                            break;
                        case 1:
                            tab.setText(getString(R.string.complete));
                            break;
                        case 2:
                            tab.setText(getString(R.string.notmet));
                            break;
                    }
                }
            }).attach();
        }
    }

}
