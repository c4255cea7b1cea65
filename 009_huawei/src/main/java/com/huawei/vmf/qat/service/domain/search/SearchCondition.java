/*
 * Holds the four string settings of a search: the keyword, its language, and the search-children
 * and show-advance flags. They are filled through setters and read back through getters, and
 * toString renders all four in braces.
 */
package com.huawei.vmf.qat.service.domain.search;

public class SearchCondition {
    /**
     * search keyword.
     */
    private String keyword;

    /**
     * keyword language type.
     */
    private String language;

    /**
     * search children or not.
     */
    private String searchChildren;

    /**
     * show advance or not.
     */
    private String showAdvance;

    /**
     * Returns the flag as the raw String it was set to, not as a parsed boolean, and null until
     * setSearchChildren is called.
     */
    public String isSearchChildren() {
        return searchChildren;
    }

    public String isShowAdvance() {
        return showAdvance;
    }

    /**
     * Concatenates every field, so an unset field prints as null, e.g. {keyword=abc,
     * language=null, searchChildren=true, showAdvance=null}.
     */
    @Override
    public String toString() {
        return "{keyword=" + keyword + ", language=" + language + ", searchChildren=" + searchChildren + ", showAdvance="
            + showAdvance + "}";
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSearchChildren(String searchChildren) {
        this.searchChildren = searchChildren;
    }

    public void setShowAdvance(String showAdvance) {
        this.showAdvance = showAdvance;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLanguage() {
        return language;
    }

}
