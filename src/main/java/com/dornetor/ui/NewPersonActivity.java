/*
 * Shows the user's saved passengers in a sliding list where each row can be checked, edited or
 * removed, and hands the checked ones to FlightPayActivity. Every onResume calls getPassenger,
 * which posts the user id as JSON and, on a SUCCESS result, refills favorlist in place. Rows whose
 * card numbers were checked before the reload stay checked; because the adapter reads that same
 * list object, notifyDataSetChanged is enough to refresh. Adding and editing both pass a passenger
 * through person_* keys in PreferencesUtil to AddPersonActivity (person_title 0 for new, 1 for
 * edit), and returning here triggers the reload. Deleting calls getDelPassenger, which reloads on
 * success. Back, the top-bar image and the confirm title all start FlightPayActivity and finish
 * this screen; only the confirm title sends passengers along.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.PassengerBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.solo.library.SlideRecyclerViewBaseAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPersonActivity extends BaseActivity {


    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.tv_new_person)
    TextView tvNewPerson;
    @Bind(R.id.rh_flight)
    RecyclerView rhFlight;
    /**
     * Rows shown by the adapter, which holds this same object, so the list is only cleared and
     * refilled, never reassigned.
     */
    List<PassengerBean.DataBean> favorlist = new ArrayList<>();
    /**
     * Checked passengers gathered when the confirm title is tapped, sent to FlightPayActivity as
     * the "favorlist" extra.
     */
    List<PassengerBean.DataBean> mlist = new ArrayList<>();
    RcyAdapter mAdapter;
    int i=0;
    /**
     * Request object rebuilt for each call before it is serialized to JSON.
     */
    HomeIn homeIn;
    /**
     * Card numbers of the rows that were checked before the last reload or edit. They are matched by card
     * number, not position, because onResume reloads the whole list.
     */
    List <String> cardStrs=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_person);
        ButterKnife.bind(this);
        // PreferencesUtil is initialised before userId is read here and before the click handlers
        // write the person_* keys.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        // A one-column grid lays the passengers out as a plain vertical list.
        GridLayoutManager newsGridLayoutManagera = new GridLayoutManager(this, 1);
        mAdapter = new RcyAdapter(favorlist);
        rhFlight.setLayoutManager(newsGridLayoutManagera);
        rhFlight.setAdapter(mAdapter);
        mAdapter.setupRecyclerView(rhFlight);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just in onCreate, picks up passengers added, edited or
        // removed in AddPersonActivity once the user comes back.
        getPassenger();
    }


    /**
     * Posts {userId} as a JSON body to the passenger-list endpoint; an empty user id is sent as
     * "0". The loading dialog is dismissed on every outcome: null body, non-SUCCESS result,
     * success and failure.
     */
    private void getPassenger() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is sent as the body with a text/html media type and UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<PassengerBean> call = apiService.getPassenger(body);
        call.enqueue(new Callback<PassengerBean>() {
            @Override
            public void onResponse(Call<PassengerBean> call, Response<PassengerBean> response) {
                // A null body, as Retrofit returns for a non-2xx response, leaves the current list
                // untouched.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        // Check flags are read from the old rows first, because clearing favorlist
                        // just below discards those rows and their flags.
                        cardStrs.clear();
                        for (int i=0;i<favorlist.size();i++){
                            if (favorlist.get(i).isChecked())
                                cardStrs.add(favorlist.get(i).getCardNum());
                        }
                        favorlist.clear();
                        favorlist.addAll(response.body().getData());
                        // keep passengers checked whose card numbers were remembered before reloading
                        for (int i=0;i<favorlist.size();i++){
                            // Each new row is reset to unchecked, so only a card-number match can
                            // turn it on. Example: if cards A and C were checked and the server
                            // returns A, B, C, then A and C come back checked and B does not. A
                            // card that is no longer returned simply matches nothing.
                            favorlist.get(i).setChecked(false);
                            for (int j=0;j<cardStrs.size();j++){
                                if (cardStrs.get(j).equals(favorlist.get(i).getCardNum())){
                                    favorlist.get(i).setChecked(true);
                                    break;
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mLoadingDialog.dismiss();
                    }else{
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<PassengerBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(NewPersonActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts {passengerId} to the delete endpoint. On SUCCESS it shows a toast and calls
     * getPassenger, which carries checks over by card number, so the remaining rows keep theirs.
     */
    private void getDelPassenger(String personid) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setPassengerId(personid);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getDelPassenger(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(NewPersonActivity.this,"移除成功",Toast.LENGTH_SHORT).show();
                        getPassenger();
                        mLoadingDialog.dismiss();

                    } else {
                        mLoadingDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(NewPersonActivity.this,"移除失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea, R.id.tv_new_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Top-bar image returns to FlightPayActivity without sending any passengers.
            case R.id.topbar_iv_center:
               Intent iten = new Intent(context, FlightPayActivity.class);
               startActivity(iten);
               finish();
                break;
            case R.id.topbar_tv_titlea:
                // Copies every checked row into mlist in list order.
                for (int i=0;i<favorlist.size();i++){
                  if (favorlist.get(i).isChecked()){
                      mlist.add(favorlist.get(i));
                  }
                }
                Intent it = new Intent(context, FlightPayActivity.class);
                // The cast works because mlist is an ArrayList, which is Serializable; its
                // elements must be Serializable too for the extra to be written.
                it.putExtra("favorlist", (Serializable) mlist);
                startActivity(it);
                finish();
                break;
            case R.id.tv_new_person:
                // Every person_* key is reset and person_title is set to 0, so no values from an
                // earlier edit remain for AddPersonActivity to read.
                PreferencesUtil.putString("person_title","0");
                PreferencesUtil.putString("person_id","");
                PreferencesUtil.putString("person_name","");
                PreferencesUtil.putString("person_cardnum","");
                PreferencesUtil.putString("person_weight","");
                PreferencesUtil.putString("person_type","");
                PreferencesUtil.putString("person_phone","");
                PreferencesUtil.commit();
                startActivity(new Intent(this, AddPersonActivity.class));

                break;
        }
    }

    /**
     * Binds each passenger row, with slide-out delete and edit buttons, to the shared list. A
     * row's checked state is stored on its DataBean, so it survives view recycling and the
     * card-number reload.
     */
    public class RcyAdapter extends SlideRecyclerViewBaseAdapter {
        List<PassengerBean.DataBean> list;
        private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
        public RcyAdapter(List<PassengerBean.DataBean> list) {
            this.list = list;

        }

        @Override
        public int[] getBindOnClickViewsIds() {
            // Passes the delete and edit button ids to the slide base adapter as the clickable
            // views inside each row.
            return new int[]{R.id.btn_del,R.id.btn_change};
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // With a null parent, the row root's layout_* attributes are not resolved against the
            // RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_yesno, null);
            return new MyViewHolder(v);
        }

        private void setItemChecked(int position, boolean isChecked) {
            mSelectedPositions.put(position, isChecked);
        }

        public boolean isItemChecked(int position) {
            // SparseBooleanArray.get returns false for a position that was never set.
            return mSelectedPositions.get(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
             // Only card type "0" gets a label appended in parentheses after the name; any other
             // type shows the name alone.
             String type=null;
            if (list.get(position).getCardType().equals("0")){
                type = "身份证";
             }
            viewHolder.tvName.setText(list.get(position).getName()+(type != null ? " (" + type+")" : ""));
            viewHolder.tv.setText(list.get(position).getCardNum());

            viewHolder.change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Snapshots the currently checked cards before leaving; the reload in onResume
                    // takes the same snapshot before it replaces the rows.
                    cardStrs.clear();
                    for (int i=0;i<favorlist.size();i++){
                        if (favorlist.get(i).isChecked())
                            cardStrs.add(favorlist.get(i).getCardNum());
                    }
                    // person_title 1 marks an edit, and this row's fields are copied into the
                    // person_* keys for AddPersonActivity. The reload on return restores the
                    // checks from cardStrs.
                    PreferencesUtil.putString("person_title","1");
                    PreferencesUtil.putString("person_id",favorlist.get(position).getPassengerId());
                    PreferencesUtil.putString("person_name",favorlist.get(position).getName());
                    PreferencesUtil.putString("person_cardnum",favorlist.get(position).getCardNum());
                    PreferencesUtil.putString("person_weight",favorlist.get(position).getPersonWeight());
                    PreferencesUtil.putString("person_type",favorlist.get(position).getPersonType());
                    PreferencesUtil.putString("person_phone",favorlist.get(position).getPhone());
                    PreferencesUtil.commit();
                    startActivity(new Intent(NewPersonActivity.this, AddPersonActivity.class));
                }
            });
            viewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion goes to the server without confirmation; the list only changes
                    // after getDelPassenger's reload.
                    getDelPassenger(favorlist.get(position).getPassengerId());
                }
            });
            viewHolder.rr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping anywhere on the row flips the bean's flag and mirrors it onto the
                    // checkbox. Because the checkbox's state then changes, the listener below
                    // fires and swaps the background.
                    if (list.get(position).isChecked()) {
                        list.get(position).setChecked(false);
                    } else {
                        list.get(position).setChecked(true);
                    }
                    viewHolder.ck.setChecked(list.get(position).isChecked());
                }
            });
            // The listener is replaced before setChecked at the end of this method. A recycled
            // holder therefore writes only into this row's bean, and any state change also updates
            // the background to match.
            viewHolder.ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {

                        list.get(position).setChecked(true);
                        viewHolder.ck.setBackgroundResource(R.drawable.unselected_b);
                    } else {
                        list.get(position).setChecked(false);
                        viewHolder.ck.setBackgroundResource(R.drawable.unselected);
                    }

                }
            });

            viewHolder.ck.setChecked(list.get(position).isChecked());


        }

        @Override
        public int getItemCount() {
            return list.size();

        }

        /**
         * Looks up each row's views once when the row is inflated, so binding does not search the
         * view tree every time.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv, tvName, tvPersonType;
            RelativeLayout Line, rr;
            CheckBox ck;
            Button change,del;


            public MyViewHolder(View itemView) {
                super(itemView);
                // tv is found by tv_name but shows the card number; tvName is found by tv_number
                // but shows the name and card type.
                tv = (TextView) itemView.findViewById(R.id.tv_name);
                tvName = (TextView) itemView.findViewById(R.id.tv_number);
                tvPersonType = (TextView) itemView.findViewById(R.id.tv_person_type);
                Line = (RelativeLayout) itemView.findViewById(R.id.mSlideTouchView);
                ck = (CheckBox) itemView.findViewById(R.id.select_checkbox);
                rr = (RelativeLayout) itemView.findViewById(R.id.rr);
                change = (Button) itemView.findViewById(R.id.btn_change);
                del = (Button) itemView.findViewById(R.id.btn_del);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: instead of returning to the previous screen, it starts
        // FlightPayActivity with no passengers and finishes this one. Other keys get the default
        // handling.
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(context, FlightPayActivity.class);
            startActivity(intent);
            finish();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
              // Same navigation as the back key in onKeyDown: FlightPayActivity is started with no
              // passengers and this screen finishes.
              Intent intent = new Intent(context, FlightPayActivity.class);
            startActivity(intent);
            finish();

    }
}
