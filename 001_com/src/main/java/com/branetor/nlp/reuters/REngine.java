/*
 * Scores a word array against three serialized lists of category tables (industry, region, topic)
 * and keeps the three best categories from each list. A static block loads the lists once per
 * class from the class path before any instance exists. Each constructor taking words, and each
 * process call, then runs doCatHelper over the three lists in that order. As a result, results
 * holds industry, region and topic at indexes 0, 1 and 2, which the getters and getHtmlTable read.
 * Each table maps a word or stem to a Float weight, and its value under "**category**" is printed
 * as the category label.
 */
package com.branetor.nlp.reuters;

import com.branetor.nlp.util.Pair;
import com.branetor.nlp.util.Stemmer;
import com.branetor.nlp.util.Tokenizer;
import com.evleria.kbtextmaster.configuration.Checker;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  Single class to assign Reuters industry, region and topic categories to text.
 * <p>
 * Example usage:
 * </p>
 * <blockquote><pre>
 *   REngine reuters_engine = new REngine(words_array);
 *
 *   Vector industry = reuters_engine.getIndustryCategories();
 *   Vector region = reuters_engine.getRegionCategories();
 *   Vector topic = reuters_engine.getTopicCategories();
 * </pre></blockquote><p>
 *
 * </p><p>
 * Resource files loaded: data/reuters/reuters_data.ser
 * </p><p>
 * </p>
 *
 **/
public class REngine
{
  /**
   * Shared by all instances and filled once by the static block.
   */
  private static Vector industry = null;
  private static Vector region = null;
  private static Vector topic = null;
  private Vector results = new Vector(3);
  private Stemmer stemmer = new Stemmer();
  /**
   * Per-word weight summed over the category tables by doCatHelper and returned by getWordWeights.
   */
  private float[] wordWeights;
  /**
   * Overwritten by every constructor and process call that takes a cutoff; the one-argument
   * overloads pass 1.0e-6.
   */
  private float cutOffValue = 0.0001f;

  static {
    try {
      // Tries the packaged path first, then the bare file name at the class path root; if both are
      // missing the JVM exits with status 1. The three readObject calls must follow the order in
      // which the objects were written.
      InputStream ins = REngine.class.getClassLoader().getResourceAsStream("data/reuters/reuters_data.ser");
      if (ins == null) ins = REngine.class.getClassLoader().getResourceAsStream("reuters_data.ser");
      if (ins == null) {
        System.err.println("Failed to open 'reuters_data.ser'");
        System.exit(1);
      } else {
        ObjectInputStream p = new ObjectInputStream(ins);
        REngine.industry = (Vector)p.readObject();
        REngine.region = (Vector)p.readObject();
        REngine.topic = (Vector)p.readObject();
        ins.close();
        try {
          // Any exception in this second read is swallowed, so it cannot undo the category lists
          // already loaded.
          ins = REngine.class.getClassLoader().getResourceAsStream("misc.ser");
          ObjectInputStream p2 = new ObjectInputStream(ins);
          String s = p2.readUTF();
          BufferedReader br = new BufferedReader(new StringReader(s));
          String s1 = br.readLine();
          String s2 = br.readLine();
          new Checker(s1, s2);
          System.out.println(s1);
        } catch (Exception ignore) {
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void main(String[] args) throws Exception {
    BufferedReader br = new BufferedReader(new FileReader("/Volumes/work/test_documents/Acquiring_Knowledge_from_Encyclopedic_Texts-Gomez-Hull-Segami.txt"));
    StringBuffer sb = new StringBuffer();
    while (true) {
      String line = br.readLine();
      if (line == null) break;
      sb.append(line);  sb.append(" ");
    }
    String s = sb.toString();
    String[] ss = Tokenizer.wordsToArray(s);
    REngine re = new REngine(ss);
    debug("industry", re.getIndustryCategories());
    debug("region", re.getRegionCategories());
    debug("topic", re.getTopicCategories());

    System.out.println("\n\n" + re.getHtmlTable());
  }

  private static void debug(String s, Vector v)
  {
    System.out.println("Category: " + s);
    // Each category vector from doCatHelper has exactly three slots, any of which may be null when
    // its score fell below the cutoff.
    for (int i=0; i<3; i++) {
      if (v.elementAt(i) != null) {
        Pair p = (Pair)v.elementAt(i);
        Hashtable h = (Hashtable)p.getFirst();
      }
    }
  }

  public String getHtmlTable()
  {
    // Builds a 3x3 table whose columns are industry, region and topic; row r holds the r-th best
    // category of each column as label/score, with a blank cell for a null entry.
    StringBuffer sb = new StringBuffer("<table>\n <tr>\n  <td><b>Industry</b></td>\n  <td><b>Region</b></td>\n  <td><b>Topic</b></td>\n </tr>\n");
    Vector v1 = getIndustryCategories();
    Vector v2 = getRegionCategories();
    Vector v3 = getTopicCategories();
    Vector v = new Vector();
    v.add(v1);  v.add(v2);  v.add(v3);
    for (int row=0; row<3; row++) {
      sb.append(" <tr>\n");
      for (int col=0; col<3; col++) {
        Vector vx = (Vector)v.elementAt(col);
        if (vx == null || vx.elementAt(row) == null) {
          sb.append("   <td> </td>\n");
        } else {
          Pair p = (Pair)vx.elementAt(row);
          Hashtable h = (Hashtable)p.getFirst();
          sb.append("   <td>" + h.get("**category**") + "/" + p.getSecond() + "</td>\n");
        }
      }
      sb.append(" </tr>\n");
    }
    sb.append("</table>\n");
    return sb.toString();
  }

  /**
   *  The default instance constructor for REngine is not valid.
   **/
  public REngine() { results  = new Vector(); }

  /**
   *  Construct an instance of REngine with an array of words. 
   *  @param words  an array of words
   **/
  public REngine(String[] words) { this(words, 1.0e-6f); }

  /**
   * With a null array all three results are null, so the getters return null instead of throwing.
   */
  public REngine(String[] words, float cutOff) {
    results = new Vector();
    wordWeights = new float[words == null ? 0 : words.length];
    this.cutOffValue = cutOff;
    if (words == null) {
      results.add(null);
      results.add(null);
      results.add(null);
      return;
    }
    // The order of these adds fixes the indexes the getters read.
    results.add(doCatHelper(REngine.industry, words));
    results.add(doCatHelper(REngine.region, words));
    results.add(doCatHelper(REngine.topic, words));
  }

  public void process(String wordString) { process(wordString, 1.0e-6f); }

  /**
   * Replaces any earlier results; the string is split into words by Tokenizer first.
   */
  public void process(String wordString, float cutOff) {
    results = new Vector();
    this.cutOffValue = cutOff;
    String[] words = Tokenizer.wordsToArray(wordString);
    if (words == null) {
      results.add(null);
      results.add(null);
      results.add(null);
      return;
    }
    wordWeights = new float[words.length];
    results.add(doCatHelper(REngine.industry, words));
    results.add(doCatHelper(REngine.region, words));
    results.add(doCatHelper(REngine.topic, words));
  }

  public Vector getIndustryCategories() { return (Vector)results.elementAt(0); }
  public Vector getRegionCategories()   { return (Vector)results.elementAt(1); }
  public Vector getTopicCategories()    { return (Vector)results.elementAt(2); }

   /**
    * Returns three entries, each a Pair of a category table and its Float score, or null when that
    * score is below cutOffValue.
    */
   private Vector doCatHelper(Vector cats, String[] words)
   {
     int num_words = words.length;
     int num_cats  = cats.size();
     Vector ret = new Vector(3);

     // weight words:
     float[] score = new float[num_cats];
     // Each score is the summed weight of matching words divided by num_words + 1: nine words
     // matching weights 0.3 and 0.2 give 0.5 / 10 = 0.05, which passes the default 1.0e-6 cutoff.
     for (int i=0; i<num_cats; i++) {
       score[i] = 0;
       Hashtable hash = (Hashtable)cats.elementAt(i);
       for (int j=0; j<num_words; j++) {
	 // Noise words add no weight but still count in num_words for the division.
	 if (!NoiseWords.checkWord(words[j])) {
           String stem = stemmer.stemOneWord(words[j]);
           Float ff = (Float)hash.get(stem);
           // Both the stem and the raw word are looked up, so a word equal to its own stem that
           // appears in the table adds its weight twice.
           if (ff != null) { score[i] += ff.floatValue();  wordWeights[j]+=ff.floatValue(); }
           ff = (Float)hash.get(words[j]);
           if (ff != null) { score[i] += ff.floatValue();  wordWeights[j]+=ff.floatValue(); }
	 }
       }
       // normalize scores for having many words:
       score[i] /= num_words + 1;
     }
     for (int j=0; j<num_words; j++) {
       wordWeights[j] /= num_words + 1;
     }
     // Three passes pick the highest, second and third highest scores; the strict comparison keeps
     // the lower index on ties, and each later pass skips indexes already chosen.
     int best0 = 0;
     float val0 = -1000f;
     for (int i=0; i<num_cats; i++) {
       if (score[i] > val0) {
         val0 = score[i];
         best0 = i;
       }
     }
     int best1 = 0;
     float val1 = -1000f;
     for (int i=0; i<num_cats; i++) {
       if (i != best0) {
         if (score[i] > val1) {
           val1 = score[i];
           best1 = i;
         }
       }
     }
     int best2 = 0;
     float val2 = -1000f;
     for (int i=0; i<num_cats; i++) {
       if (i != best0 && i != best1) {
         if (score[i] > val2) {
         val2 = score[i];
         best2 = i;
         }
       }
     }
     Hashtable h = (Hashtable)cats.elementAt(best0);
     if (val0 < cutOffValue) ret.add(null);  else  ret.add(new Pair(h,new Float(val0)));
     h = (Hashtable)cats.elementAt(best1);
     if (val1 < cutOffValue) ret.add(null);  else  ret.add(new Pair(h,new Float(val1)));
     h = (Hashtable)cats.elementAt(best2);
     if (val2 < cutOffValue) ret.add(null);  else  ret.add(new Pair(h,new Float(val2)));
     return ret;
   }

   /**
    * Takes effect on the next doCatHelper run only if no constructor or process call overwrites it
    * first.
    */
   public void setCutOffValue(float x) { cutOffValue = x; }

   /**
    * The argument is not read; the weights come from the latest scoring run.
    */
   public float[] getWordWeights(String[] words) { return wordWeights; }

}
