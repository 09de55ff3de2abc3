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
 * An activity showing one list under a title bar: pull to refresh loads it again.
 */
public abstract class BaseListActivity extends BaseActivity {

    protected CommonTitleBar titleBar;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected BaseRecyclerAdapter adapter;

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
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                BaseListActivity.this.onItemClick(v, position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadData());
    }

    @Override
    public void setListener() {
        super.setListener();
        titleBar.getLeftImageButton().setOnClickListener(v -> finish());
    }

    /** Shows the loaded list, which its users load whole. */
    @SuppressWarnings("unchecked")
    protected void refreshData(List<Object> list) {
        adapter.updateData(list);
        refreshLayout.finishRefresh();
    }
}
