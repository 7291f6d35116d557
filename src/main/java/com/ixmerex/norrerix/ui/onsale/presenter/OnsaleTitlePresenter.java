/*
 * Fetches the layout entries for the title bar, then downloads a default and a selected icon for
 * each entry with Glide. Once every download has arrived, it hands the entries and both icon maps
 * to the view. The loading indicator is tied to the request callbacks, not to the icon downloads.
 * Downloads finish in any order, so each one stores its drawable under the entry's index and then
 * re-checks completeness through one shared observer. If any icon never reaches onResourceReady,
 * the maps stay short and showTitle is not called.
 */
package com.ixmerex.norrerix.ui.onsale.presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.ui.onsale.contract.OnsaleContract;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class OnsaleTitlePresenter extends OnsaleContract.TitlePresenter {
  @Override
  public void loadTitleData(String term) {
    view.showLoading("");
    addSubscription(model.loadTitleData(term), new ApiCallback<CommonBean>() {
      @Override
      public void onSuccess(CommonBean data) {
        // A response that did not succeed loads no icons, so showTitle is never reached for it.
        if (data.isSucceed()) {
          List<LayoutBean> list =
              data.getListResultBean(new TypeToken<List<LayoutBean>>() {
              });
          loadIcon(list);
        }
      }

      @Override
      public void onFailure(String msg) {
      }

      @Override
      public void onFinish() {
        view.dismissLoading();
      }
    });
  }

  /**
   * Loads the default and selected icon of every layout entry and shows the titles
   * once both icon sets are complete.
   */
  private void loadIcon(final List<LayoutBean> layoutList) {
    // Both maps are keyed by the entry's index as a string ("0", "1", ...). Each map's size
    // therefore counts the distinct entries whose icon has arrived.
    final HashMap<String, GlideDrawable> defaultIcons = new HashMap<>();
    final HashMap<String, GlideDrawable> selectIcons = new HashMap<>();

    // The observer ignores the map it is handed. It checks both maps' sizes against layoutList on
    // every arrival.
    final Observer<HashMap<String, GlideDrawable>> observer =
        new Observer<HashMap<String, GlideDrawable>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(HashMap<String, GlideDrawable> integerBitmapHashMap) {
            // Example with 3 entries: after 5 of the 6 downloads, one map holds only 2 icons, so
            // nothing is shown. The sixth download makes both sizes 3, and the titles appear.
            if (defaultIcons.size() == layoutList.size()
                && selectIcons.size() == layoutList.size()) {
              view
                  .showTitle(layoutList, defaultIcons, selectIcons);
            }
          }
        };
    // With an empty layout list no download starts, so showTitle is never called.
    for (int i = 0; i < layoutList.size(); i++) {
      LayoutBean bean = layoutList.get(i);
      // The index is copied into a final local so the anonymous targets can capture it as their
      // map key.
      final int finalI = i;
      Glide.with(view.getFragment())
          .load(bean.getLayoutImg())
          .into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource,
                GlideAnimation<? super GlideDrawable> glideAnimation) {
              defaultIcons.put(String.valueOf(finalI), resource);
              // Observable.just with no scheduler delivers onNext synchronously, so the
              // completeness check runs right after this put.
              Observable.just(defaultIcons).subscribe(observer);
            }
          });
      Glide.with(view.getFragment())
          .load(bean.getLayoutImg2())
          .into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource,
                GlideAnimation<? super GlideDrawable> glideAnimation) {
              selectIcons.put(String.valueOf(finalI), resource);
              Observable.just(selectIcons)
                  .subscribe(observer);
            }
          });
    }
  }
}
