/*
 * Province picker that returns a choice to its caller. The province names come from a string array
 * resource and are filtered by the text typed into cityEt. They are shown in an indexable list
 * whose header holds a 全国 option and a grid of fixed cities. A tap on a list entry, a grid cell or
 * 全国 puts the name under school_city in the starting intent, sets result code 1002 and finishes.
 * onCreate's order matters: initDatas fills cityList, initview sets intent and the layout manager,
 * initAdapter hands cityList to the adapter, and onlisten needs that adapter.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.adapter.CYBChangeCityGridViewAdapter;
import com.dornetor.adapter.ContactAdapter;
import com.dornetor.bean.UserEntity;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.QGridView;
import com.dornetor.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CityActivity extends BaseActivity {
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.city_et)
    EditText cityEt;
    @Bind(R.id.city_re)
    RecyclerView cityRe;
    @Bind(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    private Intent intent;
    /**
     * The same list object is kept for the whole activity and refilled in place, because it is the
     * one given to the adapter.
     */
    List<UserEntity> cityList = new ArrayList<>();
    private ContactAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        titleShare.setVisibility(View.GONE);
        titleText.setText("执照培训");
        initDatas();
        initview();
        initAdapter();
        onlisten();
        cityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds cityList from the full province array with the new filter
                // text, then refreshes the list.
                initDatas();

                mAdapter.notifyDataSetChanged();

            }
        });
    }

    private void onlisten() {
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                // Non-negative original positions are real list entries and return a result. Other
                // positions only show a toast with the entry name and current position.
                if (originalPosition >= 0) {
                    CityActivity.this.intent.putExtra("school_city", entity.getNick());
                    // Result code 1002 carries "school_city", as the header's 全国 and hot-city
                    // grid do. intent is set in initview, which runs before any click.
                    CityActivity.this.setResult(1002, intent);
                    finish();
                } else {
                    ToastUtil.showShort(CityActivity.this, "选中Header/Footer:" + entity.getNick() + "  当前位置:" + currentPosition);
                }
            }
        });
    }

    private void initAdapter() {
        mAdapter = new ContactAdapter(this);

        // The adapter is attached before its data is set, and cityList already holds the filtered
        // entries because initDatas ran first.
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();

        mAdapter.setDatas(cityList);
        indexableLayout.setCompareMode(0);

        // a single empty entry so the header view is shown
        List<String> bannerList = new ArrayList<>();
        bannerList.add("");

        // The header is indexed under "↑" with no title, and bannerList's single item gives it one
        // row to bind.
        BannerHeaderAdapter mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, bannerList);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);

    }

    private void initview() {
        // The intent the activity was started with is reused as the result intent for every way of
        // picking a city.
        intent = getIntent();
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * list is rebuilt from city each time the header is bound and read by the grid's click
     * handler, so a tap maps its position to the same names the grid shows.
     */
    private ArrayList<String> list;
    private String[] city = {"北京市", "河南省", "山东省", "四川省", "西藏自治区", "内蒙古"};

    private void initDatas() {
        List<UserEntity> list = new ArrayList<>();
        // With empty text every name contains "", so the whole array is kept; typing 南 keeps a
        // name such as 河南省 and drops one such as 北京市. The match is a plain substring test.
        String cityT = cityEt.getText().toString();

        // Both lists come from the same resource, so each UserEntity gets the province name for
        // both of its constructor arguments.
        List<String> contactStrings = Arrays.asList(getResources().getStringArray(R.array.provinces));
        List<String> mobileStrings = Arrays.asList(getResources().getStringArray(R.array.provinces));
        for (int i = 0; i < contactStrings.size(); i++) {
            UserEntity contactEntity = new UserEntity(contactStrings.get(i), mobileStrings.get(i));
            if (contactStrings.get(i).contains(cityT)) {
                list.add(contactEntity);
            }
        }
        // Clearing and refilling instead of reassigning keeps the adapter working on the same list
        // object.
        cityList.clear();
        cityList.addAll(list);

    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    class BannerHeaderAdapter extends IndexableHeaderAdapter<String> {
        /**
         * The header reports view type 1 for its rows.
         */
        private static final int TYPE = 1;

        BannerHeaderAdapter(String index, String indexTitle, List<String> datas) {
            super(index, indexTitle, datas);
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String entity) {
            VH vh = (VH) holder;

            // Each bind replaces list and creates a new grid adapter and listeners, so rebinding
            // the header resets the grid to the fixed city names.
            list = new ArrayList<>();
            Collections.addAll(list, city);
            CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CityActivity.this, list);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    intent.putExtra("school_city", list.get(position));
                    setResult(1002, intent);
                    finish();
                }
            });

            vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 全国 option returns the same extra and result code as the grid and list
                    // picks, so the caller handles all choices in one path.
                    CityActivity.this.intent.putExtra("school_city", "全国");
                    CityActivity.this.setResult(1002, intent);
                    finish();

                }
            });


        }

        /**
         * The grid is found as a QGridView but kept in a GridView field, so only GridView methods
         * are used on it.
         */
        private class VH extends RecyclerView.ViewHolder {
            GridView head_home_change_city_gridview;
            TextView item_header_city_dw;

            VH(View itemView) {
                super(itemView);
                head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = (TextView) itemView.findViewById(R.id.allcity);
            }
        }
    }


}
