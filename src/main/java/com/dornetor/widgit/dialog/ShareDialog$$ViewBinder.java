/*
 * Generated ButterKnife binder that fills the six share-dialog TextView fields of a ShareDialog
 * from a source view and later clears them. bind looks up each id through the Finder and then
 * casts the found view to the field's type. unbind sets the same six fields back to null.
 */
package com.dornetor.widgit.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dornetor.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, putting the quoted field description in the
   * message, so all six ids must exist in the source's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_qq_share, "field 'tvQqShare'");
    target.tvQqShare = finder.castView(view, R.id.tv_qq_share, "field 'tvQqShare'");
    view = finder.findRequiredView(source, R.id.tv_qqzone_share, "field 'tvQqzoneShare'");
    target.tvQqzoneShare = finder.castView(view, R.id.tv_qqzone_share, "field 'tvQqzoneShare'");
    view = finder.findRequiredView(source, R.id.tv_weixin_share, "field 'tvWeixinShare'");
    target.tvWeixinShare = finder.castView(view, R.id.tv_weixin_share, "field 'tvWeixinShare'");
    view = finder.findRequiredView(source, R.id.tv_friendquan_share, "field 'tvFriendquanShare'");
    target.tvFriendquanShare = finder.castView(view, R.id.tv_friendquan_share, "field 'tvFriendquanShare'");
    view = finder.findRequiredView(source, R.id.tv_xinlang_share, "field 'tvXinlangShare'");
    target.tvXinlangShare = finder.castView(view, R.id.tv_xinlang_share, "field 'tvXinlangShare'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
  }

  /**
   * Drops the view references so the target no longer holds the layout; after this, the button
   * fields stay null until bind or ShareDialog.show() assigns them again.
   */
  @Override public void unbind(T target) {
    target.tvQqShare = null;
    target.tvQqzoneShare = null;
    target.tvWeixinShare = null;
    target.tvFriendquanShare = null;
    target.tvXinlangShare = null;
    target.tvNo = null;
  }
}
