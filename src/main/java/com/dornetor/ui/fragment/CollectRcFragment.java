/*
 * Shows two lists of talent entries that come from one request. getData1 fills rhQiuzhi and
 * getData2 fills rhZhaopin, and each list is drawn by a PersonnelAdapter whose type picks which
 * row fields appear. onCreateView binds the views and builds both lists, and each onResume resets
 * page to 0 and runs a refreshing fetch. commentList1 and commentList2 are the state shared by the
 * network callback, the adapters' item counts and the click handlers. Tapping a row stores its
 * talentId and a type string in preferences before opening RencaiDetailActivity.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.TalentBean;
import com.dornetor.ui.RencaiDetailActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectRcFragment extends BaseFragment {
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.rh_zhaopin)
    RecyclerView rhZhaopin;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.rh_qiuzhi)
    RecyclerView rhQiuzhi;
    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Page number sent with the talent request.
     */
    int page = 0;
    /**
     * Backs rhZhaopin through the type 2 adapter and is filled from getData2 of the response.
     */
    List<TalentBean.DataBean> commentList2 = new ArrayList<>();
    /**
     * Backs rhQiuzhi through the type 1 adapter and is filled from getData1 of the response.
     */
    List<TalentBean.DataBean> commentList1 = new ArrayList<>();

    PersonnelAdapter itemadapter2, itemadapter1;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_rc;
    }


    /**
     * Returns a new instance of this fragment for the given page number.
     */
    public static CollectRcFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CollectRcFragment pageFragment = new CollectRcFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void initView(View rootView) {
        // init must run before getString. The stored user id is later sent with the request, with
        // "0" used when it is empty.
        PreferencesUtil.init(getActivity());
        userId = PreferencesUtil.getString("userid");
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Every resume restarts from page 0 with a refresh, so coming back from the detail screen
        // reloads both lists.
        page = 0;
        getTalent(true);
    }

    private boolean isGetData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initRecyleView1 and initRecyleView2, because both use rhQiuzhi
        // and rhZhaopin.
        ButterKnife.bind(this, rootView);
        initRecyleView1();
        initRecyleView2();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }


    private void initRecyleView1() {
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(getActivity(), 1);
        itemadapter1 = new PersonnelAdapter(1);
        rhQiuzhi.setLayoutManager(gridLayoutManagera);
        rhQiuzhi.setAdapter(itemadapter1);
        itemadapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes commentList1 directly, which matches getItemCount reporting
                // that list's size for the type 1 adapter.
                PreferencesUtil.putString("talentId", commentList1.get(i).getTalentId());
                PreferencesUtil.putString("type", "1");
                PreferencesUtil.commit();
                startActivity(new Intent(getActivity(), RencaiDetailActivity.class));

            }
        });
    }

    private void initRecyleView2() {
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(getActivity(), 1);
        itemadapter2 = new PersonnelAdapter(2);
        rhZhaopin.setLayoutManager(gridLayoutManagera);
        rhZhaopin.setAdapter(itemadapter2);
        itemadapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The same position rule applies to commentList2, and "2" marks the entry as
                // coming from this list.
                PreferencesUtil.putString("talentId", commentList2.get(i).getTalentId());
                PreferencesUtil.putString("type", "2");
                PreferencesUtil.commit();
                startActivity(new Intent(getActivity(), RencaiDetailActivity.class));

            }
        });

    }

    /**
     * Serves both lists through the shared item_personnel layout. Type 1 draws from commentList1
     * and type 2 from commentList2. The constructor passes null data, so rows appear only after
     * setNewData.
     */
    public class PersonnelAdapter extends BaseQuickAdapter<TalentBean.DataBean, BaseViewHolder> {
        private int type;

        public PersonnelAdapter(int type) {
            super(R.layout.item_personnel, null);
            this.type = type;
        }

        @Override
        public int getParentPosition(@NonNull TalentBean.DataBean item) {
            return super.getParentPosition(item);
        }


        /**
         * Counts come from the fragment's lists rather than the adapter's own data, so a list must
         * be updated before its adapter is notified. Any other type falls back to the adapter's
         * data.
         */
        @Override
        public int getItemCount() {
            if (type == 1) {
                return commentList1.size();
            } else if (type == 2) {
                return commentList2.size();
            }
            return super.getItemCount();
        }

        @Override
        protected void convert(BaseViewHolder helper, TalentBean.DataBean item) {
            // For type 1, tv_content is hidden, tv_price holds sex, tv_xueli holds age and
            // tv_person_number holds education.
            if (type == 1) {
                helper.setText(R.id.tv_title, item.getTitle());//job
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                // A sex of "1" shows 男 and "0" shows 女. Any other value sets no text, so a
                // recycled row keeps its previous text.
                if ("1".equals(item.getSex()))
                    helper.setText(R.id.tv_price, "男");//sex
                else if ("0".equals(item.getSex()))
                    helper.setText(R.id.tv_price, "女");//sex
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.black3333));
                String age = item.getAge();
                // Appends 岁 unless it is already present: "25" becomes "25岁" while "25岁" is kept,
                // and null passes through unchanged.
                if (age != null && !age.contains("岁")) {
                    age = age + "岁";
                }
                helper.setText(R.id.tv_xueli, age);//age
                helper.setText(R.id.tv_person_number, item.getEducation());//education
            } else if (type == 2) {
                helper.setText(R.id.tv_title, item.getTitle());//job
                // For type 2, tv_content shows the company, tv_price shows pay and
                // tv_person_number shows headcount.
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, item.getCompany());//company
                helper.setText(R.id.tv_price, item.getPay());//pay

                helper.setText(R.id.tv_xueli, item.getEducation());//education
                String personNum = item.getPersonNum();
                // Appends 人 unless it is already present, so "3" becomes "3人".
                if (!personNum.contains("人")) {
                    personNum = personNum + "人";
                }

                helper.setText(R.id.tv_person_number, personNum);//personNum

            }
        }
    }

    private void getTalent(Boolean isRefresh) {
        mLoadingDialog.show();

        HomeIn homeIn = new HomeIn();
        // The request carries the user id (or "0" when none is stored), the current page and type
        // "6".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setType("6");

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson JSON is sent as the raw request body under the declared media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<TalentBean> call = apiService.getMyTalent(body);
        // The call runs asynchronously, and the loading dialog shown above is dismissed on every
        // path through the callbacks.
        call.enqueue(new Callback<TalentBean>() {
            @Override
            public void onResponse(Call<TalentBean> call, Response<TalentBean> response) {
                try {
                    // With no body, both lists keep their contents and only the dialog is
                    // dismissed.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                        return;

                    } else {
                        // A refresh clears both lists before appending, so repeated resumes do not
                        // duplicate rows.
                        if (isRefresh) {
                            commentList2.clear();
                            commentList1.clear();
                            itemadapter2.notifyDataSetChanged();
                            itemadapter1.notifyDataSetChanged();

                        }

                        // Rows are added only when the result is "SUCCESS". Otherwise, after a
                        // refresh the lists stay empty and the adapters just redraw.
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            commentList2.addAll(response.body().getData2());
                            // setNewData is given the fragment's own list, which getItemCount also
                            // reads for this adapter.
                            itemadapter2.setNewData(commentList2);
                            itemadapter2.notifyDataSetChanged();

                            commentList1.addAll(response.body().getData1());
                            itemadapter1.setNewData(commentList1);
                            itemadapter1.notifyDataSetChanged();

                        } else {
                            itemadapter1.notifyDataSetChanged();
                            itemadapter2.notifyDataSetChanged();
                        }
                        mLoadingDialog.dismiss();
                    }

                } catch (Exception e) {
                    // Any exception while reading the response is logged, and the dialog is still
                    // dismissed so it does not stay on screen.
                    Log.e(TAG, "onResponse: ", e);
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TalentBean> call, Throwable t) {
                t.toString();
                // On a network failure, both lists keep their contents and only the dialog is
                // dismissed.
                mLoadingDialog.dismiss();
            }
        });
    }
}
