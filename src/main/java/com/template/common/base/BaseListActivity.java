package com.template.common.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.template.common.adapter.BaseRecyclerAdapter;
import com.template.common.common.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * An activity showing one paged list under a title bar: pull to refresh loads page 1, load-more the next page.
 */
public abstract class BaseListActivity extends BaseActivity {

    protected CommonTitleBar titleBar;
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
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        adapter = initAdapter();
        adapter.seOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                BaseListActivity.this.onItemClick(v, position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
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

    @Override
    public void setListener() {
        super.setListener();
        titleBar.getLeftImageButton().setOnClickListener(v -> finish());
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
