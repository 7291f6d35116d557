/*
 * A plain RecyclerView view holder that only wraps the given item view.
 */
package com.ixmerex.norrerix.ui.onsale.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OnsaleHolder extends RecyclerView.ViewHolder {

  public OnsaleHolder(View itemView) {
    super(itemView);
  }
}
