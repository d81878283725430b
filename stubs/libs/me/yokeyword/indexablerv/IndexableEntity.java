// Stand-in for IndexableRecyclerView's IndexableEntity (not served): what a listed item provides.
package me.yokeyword.indexablerv;

/**
 * An item of an IndexableAdapter. getFieldIndexBy gives the text the list is indexed and sorted
 * by; the layout hands back its pinyin through setFieldPinyinIndexBy.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
