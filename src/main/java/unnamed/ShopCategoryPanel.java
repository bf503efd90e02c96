/*
 * Category panel for the shop home view, built from an expandable list with a styled header row
 * and a header container, each with its own click listener. Binding groups gives the list its
 * adapter, expands groups that have children and installs the group click listener. Showing and
 * hiding are gated by two flags that the animation listeners update, so a tap during an animation
 * is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopCategoryPanel
  extends RelativeLayout
{
  ShopExpandableAdapter adapter;
  /**
   * Set by the animation listeners; while true, both show() and hide() return without doing
   * anything.
   */
  boolean animating = false;
  ExpandableListView groupList;
  /**
   * Set to true when the show animation ends; hide() proceeds only while this is true and show()
   * only while it is false.
   */
  boolean hidden = false;
  LinearLayout headerContainer;
  private Animation hideAnimation;
  final WeShopShopHomeView shopHomeView;
  private Animation showAnimation;

  public ShopCategoryPanel(WeShopShopHomeView homeView, Context context)
  {
    super(context);
    this.shopHomeView = homeView;
    inflate(context, 2130903056, this);
    this.groupList = ((ExpandableListView)findViewById(2131361863));
    TextView headerView = new TextView(context);
    headerView.setBackgroundColor(context.getResources().getColor(2131230763));
    headerView.setPadding(20, 15, 5, 5);
    headerView.setTextSize(20.0F);
    headerView.setTextColor(Resources.getSystem().getColor(17170443));
    headerView.setText(context.getResources().getString(2131165535));
    // Added before bindGroups sets the adapter, which older list views require for header views.
    this.groupList.addHeaderView(headerView);
    this.headerContainer = ((LinearLayout)findViewById(2131361862));
    this.hideAnimation = AnimationUtils.loadAnimation(context, 2130968582);
    this.showAnimation = AnimationUtils.loadAnimation(context, 2130968580);
    // The 400 ms here matches the delay the show listener uses for the task it posts when this
    // animation starts.
    this.showAnimation.setDuration(400L);
    this.showAnimation.setAnimationListener(new ExpandAnimationListener(this));
    this.hideAnimation.setAnimationListener(new HideAnimationListener(this));
    this.headerContainer.setOnClickListener(new HeaderContainerClickListener(this));
    headerView.setOnClickListener(new HeaderTextClickListener(this));
  }

  public final void bindGroups(BaseActivity activity, ArrayList groups)
  {
    this.adapter = new ShopExpandableAdapter(this, activity, groups);
    this.groupList.setAdapter(this.adapter);
    // The loop leaves only through the size check, so the click listener is installed after every
    // group has been looked at; an empty list installs it at once.
    for (int i = 0; ; i++)
    {
      if (i >= groups.size())
      {
        this.groupList.setOnGroupClickListener(new GroupClickListener(this, groups));
        return;
      }
      // groups with children start expanded
      if (((CategoryGroup)groups.get(i)).children.size() != 0)
        this.groupList.expandGroup(i);
    }
  }

  public final void hide()
  {
    if ((!this.hidden) || (this.animating))
      return;
    this.headerContainer.setVisibility(View.GONE);
    this.groupList.setVisibility(View.GONE);
    this.groupList.startAnimation(this.hideAnimation);
  }

  public final void show()
  {
    if ((this.hidden) || (this.animating))
      return;
    this.groupList.setVisibility(View.VISIBLE);
    this.groupList.startAnimation(this.showAnimation);
  }
}
