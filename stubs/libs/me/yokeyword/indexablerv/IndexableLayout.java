// Stand-in for IndexableRecyclerView's IndexableLayout (not served): only the members this app calls.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A RecyclerView list of the adapter's items sorted by the pinyin of their index field and
 * grouped under letter title rows ("#" for anything not starting with a letter), below the
 * header adapters' rows. An index bar on the right jumps to a group; with the center overlay on,
 * the chosen index also shows large in the middle for a moment.
 */
public class IndexableLayout extends FrameLayout {
    /** Sort by the first letter only, keeping the given order inside a letter. */
    private static final int MODE_FAST = 0;
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    /**
     * The library can pin the current letter title to the top while scrolling, but this list has
     * no sticky title.
     */
    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    private boolean showOverlay;
    private int compareMode = MODE_FAST;
    private IndexableAdapter adapter;
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private Transliterator toPinyin;

    private static class Row {
        int type;
        Object data;
        int originalPosition = -1;
        IndexableHeaderAdapter header;
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        int size = (int) (80 * density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        recyclerView.setAdapter(new RowAdapter());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    public void addHeaderAdapter(IndexableHeaderAdapter headerAdapter) {
        headers.add(headerAdapter);
        rebuild();
    }

    public void setOverlayStyle_Center() {
        showOverlay = true;
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    private String pinyin(String text) {
        if (toPinyin == null) {
            // The library works out pinyin with its own code, while this stub relies on
            // android.icu, which exists only from API 24.
            toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return toPinyin.transliterate(text == null ? "" : text).toUpperCase(Locale.ROOT);
    }

    private static String letterOf(String pinyin) {
        char c = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        rows.clear();
        indexBar.removeAllViews();
        for (IndexableHeaderAdapter header : headers) {
            addIndex(header.index, rows.size());
            if (header.indexTitle != null) {
                addRow(TYPE_TITLE, header.indexTitle, -1, null);
            }
            for (Object data : header.datas) {
                addRow(header.getItemViewType(), data, -1, header);
            }
        }
        if (adapter != null) {
            List<IndexableEntity> items = adapter.getItems();
            final List<String> pinyins = new ArrayList<>();
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                String p = pinyin(items.get(i).getFieldIndexBy());
                items.get(i).setFieldPinyinIndexBy(p);
                pinyins.add(p);
                order.add(i);
            }
            Collections.sort(order, new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    String la = letterOf(pinyins.get(a));
                    String lb = letterOf(pinyins.get(b));
                    if (!la.equals(lb)) {
                        // "#" goes after the letters.
                        return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
                    }
                    return compareMode == MODE_FAST ? 0 : pinyins.get(a).compareTo(pinyins.get(b));
                }
            });
            String letter = null;
            for (int i : order) {
                String l = letterOf(pinyins.get(i));
                if (!l.equals(letter)) {
                    letter = l;
                    addIndex(l, rows.size());
                    addRow(TYPE_TITLE, l, -1, null);
                }
                addRow(TYPE_CONTENT, items.get(i), i, null);
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void addRow(int type, Object data, int originalPosition, IndexableHeaderAdapter header) {
        Row row = new Row();
        row.type = type;
        row.data = data;
        row.originalPosition = originalPosition;
        row.header = header;
        rows.add(row);
    }

    /**
     * Each index is a separate label that must be tapped to jump, while the library's index bar
     * also follows a finger dragged along it.
     */
    private void addIndex(final String index, final int rowPosition) {
        TextView tv = new TextView(getContext());
        tv.setText(index);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(rowPosition, 0);
                } else {
                    recyclerView.scrollToPosition(rowPosition);
                }
                if (showOverlay) {
                    overlay.setText(index);
                    overlay.setVisibility(VISIBLE);
                    removeCallbacks(hideOverlay);
                    postDelayed(hideOverlay, 500);
                }
            }
        });
        indexBar.addView(tv);
    }

    private final Runnable hideOverlay = new Runnable() {
        @Override
        public void run() {
            overlay.setVisibility(GONE);
        }
    };

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : headers) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No header adapter for view type " + viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, (String) row.data);
            } else if (row.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.data);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                        if (listener != null) {
                            listener.onItemClick(v, row.originalPosition, holder.getLayoutPosition(), row.data);
                        }
                    }
                });
            } else {
                row.header.onBindContentViewHolder(holder, row.data);
            }
        }
    }
}
