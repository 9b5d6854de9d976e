package com.evleria.kbtextmaster.api;

public interface ISearchResultsHandler {
  /**
   * Callback for search and lookup results. html is filled only when doSearch asks for HTML.
   */
  public void process(String filePath, float score, String title, String author, String date,
                      String summary, String text, String html,
                      String keyPhrases);
}
