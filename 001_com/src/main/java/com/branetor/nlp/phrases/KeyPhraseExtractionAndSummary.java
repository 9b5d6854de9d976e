package com.branetor.nlp.phrases;

import com.branetor.data.ScoredList;
import com.branetor.nlp.fasttag.FastTag;
import com.branetor.nlp.propernames.PronounResolution;
import com.branetor.nlp.reuters.NoiseWords;
import com.branetor.nlp.util.Document;
import com.branetor.nlp.util.IPair;
import com.branetor.nlp.util.Stemmer;
import com.branetor.nlp.util.Tokenizer;

import java.util.Hashtable;

/**
 * Key phrases are runs of proper nouns, and runs of adjectives and nouns ending in a noun. A
 * phrase scores two per mention plus the counts of its content words in the text. The summary
 * is the best scoring sentences in text order: all of a text of one or two sentences, otherwise
 * a third of them plus one, at most five.
 */
public class KeyPhraseExtractionAndSummary {

  public KeyPhraseExtractionAndSummary(String text) {
    this(text, false);
  }

  /**
   * @param processPronouns count each resolved pronoun as a mention of its name(s)
   */
  public KeyPhraseExtractionAndSummary(String text, boolean processPronouns) {
    String[] words = Tokenizer.wordsToArray(text);
    String[] tags = new FastTag().tag(words);
    int num = words.length;
    for (int i=0; i<num; i++) {
      if (!NoiseWords.checkWord(words[i])) increment(wordCounts, stemmer.stemOneWord(words[i]));
    }
    // phrases[i]: the phrase (or resolved names) found at word i
    String[][] phrases = new String[num][];
    int i = 0;
    while (i < num) {
      int j = i;
      if (tags[i].startsWith("NNP")) {
        while (j < num && tags[j].startsWith("NNP")) j++;
      } else {
        while (j < num && (tags[j].startsWith("JJ") || tags[j].equals("NN") || tags[j].equals("NNS")))
          j++;
        while (j > i && tags[j - 1].startsWith("JJ")) j--;
      }
      if (j > i) {
        StringBuffer sb = new StringBuffer(words[i]);
        for (int k=i + 1; k<j; k++) sb.append(" " + words[k]);
        String phrase = tags[i].startsWith("NNP") ? sb.toString() : sb.toString().toLowerCase();
        phrases[i] = new String[] {phrase};
        increment(mentions, phrase);
        i = j;
      } else {
        i++;
      }
    }
    if (processPronouns) {
      String[] resolutions = new PronounResolution(words, tags).getResolutions();
      for (i=0; i<num; i++) {
        if (resolutions[i] == null) continue;
        String r = resolutions[i];
        phrases[i] = r.substring(1, r.length() - 1).split(",");
        for (int k=0; k<phrases[i].length; k++) increment(mentions, phrases[i][k]);
      }
    }
    ScoredList list = new ScoredList();
    for (i=0; i<num; i++) {
      for (int k=0; phrases[i] != null && k<phrases[i].length; k++) {
        list.addValue(phrases[i][k], phraseScore(phrases[i][k]));
      }
    }
    allPhrases = new PhraseList(list);

    // sentences scored by the phrases and content words they hold
    Document doc = new Document(words);
    int numSentences = doc.getNumSentences();
    int[] scores = new int[numSentences];
    for (int s=0; s<numSentences; s++) {
      IPair b = doc.getSentenceBoundary(s);
      for (i=b.getFirst(); i<=b.getSecond(); i++) {
        for (int k=0; phrases[i] != null && k<phrases[i].length; k++) {
          scores[s] += phraseScore(phrases[i][k]);
        }
        if (!NoiseWords.checkWord(words[i])) {
          scores[s] += count(wordCounts, stemmer.stemOneWord(words[i]));
        }
      }
    }
    int keep = numSentences < 3 ? numSentences : Math.min(5, 1 + numSentences / 3);
    boolean[] chosen = new boolean[numSentences];
    for (int n=0; n<keep; n++) {
      int best = -1;
      for (int s=0; s<numSentences; s++) {
        if (!chosen[s] && (best < 0 || scores[s] > scores[best])) best = s;
      }
      chosen[best] = true;
    }
    StringBuffer sb = new StringBuffer();
    for (int s=0; s<numSentences; s++) {
      if (!chosen[s]) continue;
      if (sb.length() > 0) sb.append(" ");
      sb.append(doc.getSentence(s));
    }
    summary = sb.toString();
  }

  public PhraseList getAllPhrases() {
    return allPhrases;
  }

  public String getSummary() {
    return summary;
  }

  private int phraseScore(String phrase) {
    int score = 2 * count(mentions, phrase);
    String[] words = Tokenizer.wordsToArray(phrase);
    for (int i=0; i<words.length; i++) {
      if (!NoiseWords.checkWord(words[i])) {
        score += count(wordCounts, stemmer.stemOneWord(words[i]));
      }
    }
    return score;
  }

  private static int count(Hashtable table, String key) {
    Integer n = (Integer) table.get(key);
    return n == null ? 0 : n.intValue();
  }

  private static void increment(Hashtable table, String key) {
    table.put(key, new Integer(count(table, key) + 1));
  }

  private Hashtable wordCounts = new Hashtable();
  private Hashtable mentions = new Hashtable();
  private Stemmer stemmer = new Stemmer();
  private PhraseList allPhrases;
  private String summary;
}
