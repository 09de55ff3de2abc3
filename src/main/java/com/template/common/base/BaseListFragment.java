package com.template.common.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.template.common.adapter.BaseRecyclerAdapter;
import com.template.common.common.R;

import java.util.List;

/**
 * A fragment showing one paged list: pull to refresh loads page 1, load-more the next page.
 */
public abstract class BaseListFragment extends BaseFragment {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected BaseRecyclerAdapter adapter;
    protected int page = 1;
    protected int pageSize = 20;

    protected abstract BaseRecyclerAdapter<?> initAdapter();

    public abstract void onItemClick(View view, int position);

    public void onItemChildClick(View view, int position) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        adapter = initAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                BaseListFragment.this.onItemClick(v, position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            loadData();
        });
    }

    /** Shows a loaded page: page 1 replaces the list, later pages are appended. */
    @SuppressWarnings("unchecked")
    protected void refreshData(List<Object> list) {
        if (page == 1) {
            adapter.updateData(list);
            refreshLayout.finishRefresh();
        } else if (list.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.addAll(list);
            refreshLayout.finishLoadMore();
        }
    }
}
