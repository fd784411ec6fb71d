/*
 * Binds the adapter_food_list layout, rooted at a RelativeLayout, and exposes twelve child views:
 * a name text view, calorie and macronutrient text views (carbs, fat, protein), fruit and
 * vegetable text views, and the linear layouts that group them. A caller gets an instance from
 * inflate, or from bind for a view that is already inflated. inflate only creates the view tree
 * and then hands off to bind, which does every id lookup and null check. All twelve views are
 * required: if any one is absent, no binding is built and a NullPointerException names it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterFoodListBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it as the RelativeLayout the layout declares
   * at its root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout caloriesLL;

  @NonNull
  public final LinearLayout extraFoodInfoLl;

  @NonNull
  public final LinearLayout foodItem;

  @NonNull
  public final LinearLayout fruitLL;

  @NonNull
  public final TextView nameFoodDetail;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCarbs;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvFruit;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvVegetables;

  @NonNull
  public final LinearLayout vegetablesLL;

  /**
   * Stores the views without checking them; it relies on bind having already rejected any null,
   * which is why it is private.
   */
  private AdapterFoodListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout caloriesLL,
      @NonNull LinearLayout extraFoodInfoLl, @NonNull LinearLayout foodItem,
      @NonNull LinearLayout fruitLL, @NonNull TextView nameFoodDetail,
      @NonNull TextView tvCalories, @NonNull TextView tvCarbs, @NonNull TextView tvFat,
      @NonNull TextView tvFruit, @NonNull TextView tvProtein, @NonNull TextView tvVegetables,
      @NonNull LinearLayout vegetablesLL) {
    this.rootView = rootView;
    this.caloriesLL = caloriesLL;
    this.extraFoodInfoLl = extraFoodInfoLl;
    this.foodItem = foodItem;
    this.fruitLL = fruitLL;
    this.nameFoodDetail = nameFoodDetail;
    this.tvCalories = tvCalories;
    this.tvCarbs = tvCarbs;
    this.tvFat = tvFat;
    this.tvFruit = tvFruit;
    this.tvProtein = tvProtein;
    this.tvVegetables = tvVegetables;
    this.vegetablesLL = vegetablesLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the item gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, and parent only supplies layout params;
    // addView below attaches only on request. A true flag with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.adapter_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFoodListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Twelve lookups run top to bottom and stop at the first gap. If tv_calories is missing, the
    // five views before it were found, id now holds R.id.tv_calories, and the six after it are
    // never searched.
    missingId: {
      id = R.id.caloriesLL;
      LinearLayout caloriesLL = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLL == null) {
        break missingId;
      }

      // Resource ids mix snake_case and camelCase; each one maps to a camelCase field, so
      // extra_food_info_ll is stored as extraFoodInfoLl.
      id = R.id.extra_food_info_ll;
      LinearLayout extraFoodInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (extraFoodInfoLl == null) {
        break missingId;
      }

      id = R.id.food_item;
      LinearLayout foodItem = ViewBindings.findChildViewById(rootView, id);
      if (foodItem == null) {
        break missingId;
      }

      id = R.id.fruitLL;
      LinearLayout fruitLL = ViewBindings.findChildViewById(rootView, id);
      if (fruitLL == null) {
        break missingId;
      }

      id = R.id.name_food_detail;
      TextView nameFoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameFoodDetail == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_carbs;
      TextView tvCarbs = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbs == null) {
        break missingId;
      }

      id = R.id.tv_fat;
      TextView tvFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tvFruit;
      TextView tvFruit = ViewBindings.findChildViewById(rootView, id);
      if (tvFruit == null) {
        break missingId;
      }

      id = R.id.tv_protein;
      TextView tvProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvProtein == null) {
        break missingId;
      }

      id = R.id.tvVegetables;
      TextView tvVegetables = ViewBindings.findChildViewById(rootView, id);
      if (tvVegetables == null) {
        break missingId;
      }

      id = R.id.vegetablesLL;
      LinearLayout vegetablesLL = ViewBindings.findChildViewById(rootView, id);
      if (vegetablesLL == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AdapterFoodListBinding((RelativeLayout) rootView, caloriesLL, extraFoodInfoLl,
          foodItem, fruitLL, nameFoodDetail, tvCalories, tvCarbs, tvFat, tvFruit, tvProtein,
          tvVegetables, vegetablesLL);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
