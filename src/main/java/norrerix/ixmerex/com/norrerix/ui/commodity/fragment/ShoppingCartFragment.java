/*
 * Displays the shopping cart as an expandable list. initView attaches the presenter, gives the
 * RecyclerView a vertical LinearLayoutManager and asks the presenter for the cart.
 * loadShoppingCartList, the contract's view callback, then builds or refreshes the single
 * ShoppingCartAdapter.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.base.AppBaseFragment;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.ui.commodity.adapter.ShoppingCartAdapter;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.ShoppingCartContract;
import norrerix.ixmerex.com.norrerix.ui.commodity.model.ShoppingCartModel;
import norrerix.ixmerex.com.norrerix.ui.commodity.presenter.ShoppingCartPresenter;

public class ShoppingCartFragment extends AppBaseFragment<ShoppingCartModel,ShoppingCartPresenter> implements ShoppingCartContract.View{

    @BindView(R.id.rv_shopping_cart)
    RecyclerView recyclerView;

    /**
     * Null until the first list arrives; after that, the same adapter is reused for every refresh.
     */
    private ShoppingCartAdapter shoppingCartAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        return view;
    }

    @Override
    public void initView() {
        // Attached before getShoppingCartList is called, so the request below goes out on a
        // presenter that already holds the model and this view.
        presenter.attachView(model,this);
        // LinearLayoutManager is vertical by default. It is set before any adapter, so the first
        // result can lay out at once.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        presenter.getShoppingCartList();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void loadShoppingCartList(List<MultiItemEntity> bean) {
        // The first result creates the adapter and expands every group. Later results replace
        // the existing data, reattach the adapter to the current RecyclerView and expand again.
        if (shoppingCartAdapter == null){
            shoppingCartAdapter = new ShoppingCartAdapter(bean);
            recyclerView.setAdapter(shoppingCartAdapter);
            shoppingCartAdapter.expandAll();
        }else {
            shoppingCartAdapter.setNewData(bean);
            // Skips setAdapter when this adapter is already attached, which avoids a full rebind
            // of the RecyclerView on every refresh.
            if (recyclerView.getAdapter() != shoppingCartAdapter){
                recyclerView.setAdapter(shoppingCartAdapter);
            }
            shoppingCartAdapter.expandAll();
        }
    }
}
