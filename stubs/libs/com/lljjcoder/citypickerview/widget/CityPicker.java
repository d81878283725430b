// Stand-in for CityPickerView's CityPicker (not served): a bottom dialog with province, city and
// district wheels over a small built-in table, reporting the chosen names and the district's
// division code. Only the builder members this app calls.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    // province|city|district|division code
    private static final String[] TABLE = {
            "北京市|北京市|东城区|110101", "北京市|北京市|西城区|110102", "北京市|北京市|朝阳区|110105",
            "北京市|北京市|海淀区|110108",
            "上海市|上海市|黄浦区|310101", "上海市|上海市|徐汇区|310104", "上海市|上海市|浦东新区|310115",
            "山东省|济南市|历下区|370102", "山东省|济南市|市中区|370103", "山东省|济南市|历城区|370112",
            "山东省|青岛市|市南区|370202", "山东省|青岛市|市北区|370203", "山东省|青岛市|黄岛区|370211",
            "山东省|青岛市|崂山区|370212", "山东省|青岛市|李沧区|370213", "山东省|青岛市|城阳区|370214",
            "山东省|烟台市|芝罘区|370602", "山东省|烟台市|莱山区|370613",
            "江苏省|南京市|玄武区|320102", "江苏省|南京市|鼓楼区|320106",
            "浙江省|杭州市|上城区|330102", "浙江省|杭州市|西湖区|330106",
            "广东省|广州市|越秀区|440104", "广东省|广州市|天河区|440106",
            "广东省|深圳市|罗湖区|440303", "广东省|深圳市|福田区|440304", "广东省|深圳市|南山区|440305",
    };

    private final Builder b;
    private final Dialog dialog;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker districtPicker;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        b = builder;
        Context context = b.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(b.titleBackgroundColor));
        TextView cancel = text(context, "取消", b.cancelTextColor);
        TextView title = text(context, b.title, "#000000");
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(context, "确定", b.confirmTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        provincePicker = picker(context, wheels);
        cityPicker = picker(context, wheels);
        districtPicker = picker(context, wheels);
        if (b.onlyProvinceAndCity) {
            districtPicker.setVisibility(View.GONE);
        }
        root.addView(wheels);

        List<String> provinces = column(0, null, null);
        fill(provincePicker, provinces, Math.max(0, provinces.indexOf(b.province)), b.provinceCyclic);
        List<String> cities = column(1, current(provincePicker), null);
        fill(cityPicker, cities, Math.max(0, cities.indexOf(b.city)), b.cityCyclic);
        List<String> districts = column(2, current(provincePicker), current(cityPicker));
        fill(districtPicker, districts, Math.max(0, districts.indexOf(b.district)), b.districtCyclic);

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityPicker, column(1, current(provincePicker), null), 0, b.cityCyclic);
                fill(districtPicker, column(2, current(provincePicker), current(cityPicker)), 0, b.districtCyclic);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(districtPicker, column(2, current(provincePicker), current(cityPicker)), 0, b.districtCyclic);
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    String province = current(provincePicker);
                    String city = current(cityPicker);
                    String district = current(districtPicker);
                    listener.onSelected(province, city, district, code(province, city, district));
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private TextView text(Context context, String s, String color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private NumberPicker picker(Context context, LinearLayout parent) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextColor(b.textColor);
            p.setTextSize(b.textSize * context.getResources().getDisplayMetrics().scaledDensity);
        }
        int pad = (int) (b.itemPadding * context.getResources().getDisplayMetrics().density);
        p.setPadding(0, pad, 0, pad);
        parent.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private static void fill(NumberPicker p, List<String> items, int index, boolean cyclic) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(items.size() - 1);
        p.setDisplayedValues(items.toArray(new String[0]));
        p.setValue(index);
        p.setWrapSelectorWheel(cyclic);
    }

    private static String current(NumberPicker p) {
        return p.getDisplayedValues()[p.getValue()];
    }

    /** Distinct values of column col among the rows of the given province (and city). */
    private static List<String> column(int col, String province, String city) {
        List<String> out = new ArrayList<>();
        for (String row : TABLE) {
            String[] f = row.split("\\|");
            if ((province == null || f[0].equals(province)) && (city == null || f[1].equals(city))
                    && !out.contains(f[col])) {
                out.add(f[col]);
            }
        }
        return out;
    }

    private static String code(String province, String city, String district) {
        for (String row : TABLE) {
            if (row.startsWith(province + "|" + city + "|" + district + "|")) {
                return row.substring(row.lastIndexOf('|') + 1);
            }
        }
        return "";
    }

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String title = "";
        private String titleBackgroundColor = "#FFFFFF";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int itemPadding = 5;
        private boolean onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        // A NumberPicker always shows three rows; the count is accepted as the library takes it.
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
