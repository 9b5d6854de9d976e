package com.evleria.kbtextmaster.api;

public interface ISearchResultsHandler {
  /**
   * Callback for search and lookup results, in the order SearchIndex passes them; a lookup by
   * file path gives that path as query. html is filled only when doSearch asks for HTML.
   */
  public void process(String query, float score, String filePath,
                      String summary, String categories, String people, String places,
                      String text, String html);
}
