/*
 * Binds AreaCodeActivity's back icon, title text, share icon and list into its fields. Only the
 * back icon gets a click listener, and it calls target.onViewClicked() with no argument because
 * that handler takes no view. unbind nulls the four fields again.
 */
package com.dornetor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class AreaCodeActivity$$ViewBinder<T extends AreaCodeActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // If R.id.title_back is missing from source, findRequiredView raises an error naming both the
    // field and the method, so the layout must contain all four ids.
    View view = (View)finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = ((ImageView)finder.castView(view, R.id.title_back, "field 'titleBack'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = ((TextView)finder.castView(view, R.id.title_text, "field 'titleText'"));
    view = (View)finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = ((ImageView)finder.castView(view, R.id.title_share, "field 'titleShare'"));
    view = (View)finder.findRequiredView(source, R.id.areaCodelist, "field 'areaCodelist'");
    target.areaCodelist = ((RecyclerView)finder.castView(view, R.id.areaCodelist, "field 'areaCodelist'"));
  }
  
  public void unbind(T target)
  {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.areaCodelist = null;
  }
}
