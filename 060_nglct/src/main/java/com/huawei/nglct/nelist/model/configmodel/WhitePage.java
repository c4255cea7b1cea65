/*
 * Holds a page URL with two flags, isWhitePage and isEndWith, both true by default; the
 * two-argument constructor sets the URL and isWhitePage but leaves isEndWith true.
 */
package com.huawei.nglct.nelist.model.configmodel;

public class WhitePage {
  /**
   * Null until set through the constructor or setPageurl.
   */
  private String pageurl = null;
  private boolean isWhitePage = true;
  private boolean isEndWith = true;

  public WhitePage() {

  }

  public WhitePage(String pageurl, boolean isWhitePage) {
    this.pageurl = pageurl;
    this.isWhitePage = isWhitePage;
  }

  public String getPageurl() {
    return pageurl;
  }

  public void setPageurl(String pageurl) {
    this.pageurl = pageurl;
  }

  public boolean isWhitePage() {
    return isWhitePage;
  }

  public void setWhitePage(boolean isWhitePage) {
    this.isWhitePage = isWhitePage;
  }

  public boolean isEndWith() {
    return isEndWith;
  }

  public void setEndWith(boolean isEndWith) {
    this.isEndWith = isEndWith;
  }

}
