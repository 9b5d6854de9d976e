/*
 * Loads document text and runs summaries, key phrases, categories, part-of-speech tags, name lists
 * and word counts on it, sending results to outlet 0 or to the Max console. Text comes either from
 * `read`, which picks a reader by file extension and stores the result in the shared `texte`
 * field, or straight from the message; every analysis method treats the message "file" as a
 * request to use `texte` instead. The two summary methods store their result in `reZum`, which
 * `write` saves to disk, so `write` saves whichever summary ran last. The `length` attribute sets
 * how many sentences the fast summary keeps, and among the analysis methods only `GetUniqueWords`
 * uses the tokenizer settings.
 */
import com.cycling74.max.Atom;
import com.cycling74.max.DataTypes;
import com.cycling74.max.MaxObject;
import com.branetor.data.ScoredList;
import com.branetor.nlp.phrases.PhraseList;
import com.branetor.nlp.util.Pair;
import com.evleria.kbtextbox.docreaders.AbiWord;
import com.evleria.kbtextbox.docreaders.HTML;
import com.evleria.kbtextbox.docreaders.OpenOffice;
import com.evleria.kbtextbox.docreaders.PDF;
import com.evleria.kbtextbox.docreaders.PowerPoint;
import com.evleria.kbtextbox.docreaders.Text;
import com.evleria.kbtextbox.docreaders.Word;
import com.evleria.kbtextmaster.api.API;
import com.evleria.kbtextmaster.api.DocumentCategories;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import net.sf.classifier4J.DefaultTokenizer;
import net.sf.classifier4J.Utilities;
import net.sf.classifier4J.summariser.SimpleSummariser;


public class rezumai extends MaxObject {
    
   
   /**
    * One summariser instance is kept for the object's life and reused by every fast summary.
    */
   private SimpleSummariser summariser = new SimpleSummariser();   
   
   // ------------------- MULTI-FORMAT DOCUMENT READER 
   // types of document
   
   private final int TEXT=0;
   /**
    * Format codes chosen by getText from the file extension; TEXT is the fallback when no known
    * extension matches.
    */
   private final int WORD=1;
   private final int POWERPOINT=2;
   private final int OOo=3;
   private final int ABIWORD=4;
   private final int HTML=5;
   private final int PDF=6;
   
   
     /**
      * Exposed as a Max attribute in the constructor, so it can be changed at run time before
      * calling GetFastRezum.
      */
     int length=3;			// fast summary: number of sentences
     /**
      * Empty until read is called, so a "file" request made before any read analyses an empty
      * string.
      */
     String texte="";
     /**
      * Written only by the two summary methods; write saves this value.
      */
     String reZum="";
   
   
   // constructor
   
   public rezumai(Atom[] args)  {
     // One inlet and one outlet, both accepting any data type; all list-style results leave
     // through outlet 0.
     declareInlets(new int[] {DataTypes.ALL});
     declareOutlets(new int[] {DataTypes.ALL});

     declareAttribute("length");
     
     post("Artificial Intelligence Lib. - Classifier - Alex Morel_2005");
   }
   
   // reader for different document formats 
   
   public String getText(String file) {
       String texte = "";
       int ext=TEXT;
       
       // The extension is everything from the last dot, and only all-lower or all-upper forms
       // match, so "notes.Pdf" or "a.tar.gz" fall back to plain-text reading.
       int period = file.lastIndexOf(".");
        if (period > -1) {
            String extension = file.substring(period);
             if (extension.equals(".doc") || extension.equals(".DOC")) ext = WORD;
             if (extension.equals(".ppt") || extension.equals(".PPT")) ext = POWERPOINT;
             if (extension.equals(".sxw") || extension.equals(".SXW")) ext = OOo;
             if (extension.equals(".abw") || extension.equals(".ABW")) ext = ABIWORD;
             if (extension.equals(".htm") || extension.equals(".HTM")) ext = HTML;
             if (extension.equals(".html") || extension.equals(".HTML")) ext = HTML;
             if (extension.equals(".pdf") || extension.equals(".PDF")) ext = PDF;
        }
        
        // The Text, Word and PowerPoint branches catch exceptions, print them to stderr and return
        // an empty string; the other four branches have no handler, so a runtime exception from
        // those readers passes up through getText and read.
        switch(ext){ 
            case TEXT: 
                Text txt;
                try {
                    txt = new Text();
                    texte = txt.getText (file);
                } catch (Exception e) {
                    System.err.print("Exception in Text.getText "+e);
                }
                break; 
            case WORD: Word word;
                try {
                    word = new Word(file);
                    texte = word.getText ();
                } catch (Exception e) {
                    System.err.print("Exception in Text.getText "+e);
                }
                break; 
            case POWERPOINT: PowerPoint ppt;
                try {
                    ppt = new PowerPoint(file);
                    texte = ppt.getText ();
                } catch (Exception e) {
                    System.err.print("Exception in Text.getText "+e);
                }
                break; 
             case OOo: 
                OpenOffice oo = new OpenOffice (file);
                texte = oo.getText ();
                break; 
              case ABIWORD: 
                AbiWord abw = new AbiWord (file);
                texte = abw.getText ();
                break;  
                    
              case HTML:  
                HTML html = new HTML (file);
                texte = html.getText ();
                break;    
                
              case PDF:
                PDF pdf = new PDF (file);
                texte = pdf.getText ();
                break;
        }
       return texte;
     
   }
   
   // read file text into texte
   
   public void read (String string) throws Exception{ 
       // Replaces any earlier text, so "file" requests always work on the most recently read
       // document.
       texte=getText(string);  
   }

   // save the last summary as text file to disk
   
    public void write(String string) throws Exception {
        // Prints reZum followed by a line break; before any summary has run this writes just an
        // empty line. Only IOException is caught and reported to the console.
        try {
            FileOutputStream outStrm = new FileOutputStream(string);
            PrintStream out = new PrintStream(outStrm);
               // Print a line of text
            out.println(reZum);
               // Close our output stream
            outStrm.close();
      } catch (IOException e) {
            post("rezumai : Error writing to file");
      }
    }
   
   // tokeniser
   
    public static int BREAK_ON_WORD_BREAKS = 1;
    public static int BREAK_ON_WHITESPACE = 2;
    /**
     * Starts at 1, the value of BREAK_ON_WORD_BREAKS.
     */
    private int tokenizerConfig = 1;
    private String customTokenizerRegExp = null;
    
    // sets the tokenizer configuration and always returns 1
    
    public int DefaultTokenizer (int i) {
        // Passes the value through setTokenizerConfig, so an invalid number is still stored after
        // the warning.
        setTokenizerConfig(i);
        return 1;
    }
    
    public String getCustomTokenizerRegExp() {
        return customTokenizerRegExp;
    }

    // reports the tokenizer configuration
    public int getTokenizerConfig() {
        return tokenizerConfig;
    }

    public void setTokenizerConfig(int tokenConfiguration) {
        // The check only warns; the value is stored either way, and Tokeniser then reports it
        // again and splits with the empty pattern.
        if (tokenConfiguration != BREAK_ON_WORD_BREAKS
                && tokenConfiguration != BREAK_ON_WHITESPACE)
            post("rezumai : tokenConfiguration must be either BREAK_ON_WORD_BREAKS or BREAK_ON_WHITESPACE");
        this.tokenizerConfig = tokenConfiguration;
    }

    public void setCustomTokenizerRegExp(String customTokenizerRegExp) {
        // A null is stored after the warning, which simply makes Tokeniser fall back to
        // tokenizerConfig.
        if (customTokenizerRegExp == null)
            post("rezumai : Tokenizer regular expression string must not be null");
        this.customTokenizerRegExp = customTokenizerRegExp;
    }

    public String[] Tokeniser (String in) {   
        String regExp = "";
        // A custom pattern takes priority over the configuration; for "a-b c", \W gives a, b, c
        // while \s gives a-b, c.
        if (customTokenizerRegExp != null) {
            regExp =customTokenizerRegExp;
        } else if (tokenizerConfig == BREAK_ON_WORD_BREAKS) {
            regExp = "\\W";
        } else if (tokenizerConfig == BREAK_ON_WHITESPACE) {
            regExp = "\\s";
        } else {
            post("rezumai : Illegal tokenizer configuration. customTokenizerRegExp = null & tokenizerConfig = " + tokenizerConfig);
        }
        // Null input gives an empty array. split drops trailing empty strings but keeps inner
        // ones, so "a, b" with \W gives a, an empty string, and b.
        if (in != null) return in.split(regExp);
        else return new String[0];
    }

    public static String[] getUniqueWords(String[] in) {
    	if (in == null) return new String[0];
    	// The TreeSet removes duplicates and keeps the words in natural string order, so the
    	// returned array is sorted.
    	Set uniqueWords = new TreeSet();
		
		for (int i = 0; i < in.length; i++) {
			uniqueWords.add(in[i]);
			
		}
		
		return (String[]) uniqueWords.toArray(new String[uniqueWords.size()]);
    }
    
    
   //-------------------------- function calls  
   
  

   // create quick summary of input stream
   
    public void GetFastRezum(String message){
      String sentence[];
      // Any message other than "file" is summarised as the text itself, so the literal word "file"
      // cannot be summarised directly.
      if (message.equals("file")) 
          reZum = summariser.summarise(texte,length);
      else
         reZum = summariser.summarise(message,length); 

      // The summary is split back into sentences and each is tokenised; sentences over 256 tokens
      // are replaced by a notice on the outlet, while reZum still holds them in full for write.
      sentence = Utilities.getSentences(reZum);
      for (int i = 0; i < sentence.length; i++) {
              // use a default tokenizer to parse each sentence 
            DefaultTokenizer st = new DefaultTokenizer();  // thru classifier4j
            if (st.tokenize(sentence[i]).length<=256)  // thru classifier4j
                outlet(0,sentence[i]);
             else
                outlet(0,"sentence too long but will work when saved to file");
        }
    }

   // create precise summary of input stream
   
    public void GetPreciseRezum(String message){
      String sentence[];
      // The details flag is passed unchanged to the API call below.
      boolean details=true;
      API api = new API();
      if (message.equals("file")) 
          reZum=api.getSummary(texte,details);
      else
         reZum =api.getSummary(message,details);
      
      // Same sentence output and 256-token limit as the fast summary.
      sentence = Utilities.getSentences(reZum);
      for (int i = 0; i < sentence.length; i++) {
              // use a default tokenizer to parse each sentence 
            DefaultTokenizer st = new DefaultTokenizer();  // thru classifier4j
            if (st.tokenize(sentence[i]).length<=256)
                outlet(0,sentence[i]);
             else
                outlet(0,"sentence too long but will work when saved to file");
        }
    }
   
    public void GetKeyPhrases (String message){
      boolean details=true;
      PhraseList keyPhrases;
      API api = new API();
      if (message.equals("file")) 
           keyPhrases = api.getKeyPhrases(texte,details);
      else
          keyPhrases = api.getKeyPhrases(message, details);
   
      int r = keyPhrases.size(); 
      for (int i=0;i<r;i++){
         // Each phrase leaves as one string with a tab before its score.
         outlet(0, keyPhrases.getPhrase(i) + "\t: " + keyPhrases.getScore(i));
      }
    }
   
   
   
      public void Categorize (String message){
      DocumentCategories categories;
      if (message.equals("file")) 
           categories = new DocumentCategories(texte);
      else
           categories = new DocumentCategories(message);
      
      // Posts the top entries of the topic, industry and region groups to the Max console rather
      // than the outlet.
      printCategoryVector("Topics", categories.getTopicCategories());
      printCategoryVector("Industries", categories.getIndustryCategories());
      printCategoryVector("Regions", categories.getRegionCategories());    
  
    }
   
     private static void printCategoryVector (String message, Vector categoryList) {
      post("Category: " + message);
      // Always reads indices 0 to 2, so each vector needs at least three elements; null entries
      // among them are skipped.
      for (int i=0; i<3; i++) {
         if (categoryList.elementAt(i) != null) {
            Pair p = (Pair)categoryList.elementAt(i);
            // The first part of each pair is a table whose "**category**" key holds the category
            // name; the second part is printed after the slash.
            Hashtable topCat = (Hashtable)p.getFirst();
            post("    " + topCat.get("**category**") + "/" + p.getSecond());
         }
       }
    }
   
    public void Tagger (String message){
      API api = new API();
      String[] words;
      if (message.equals("file")) 
          words=api.getWordTokens(texte);
         else words = api.getWordTokens(message);
   
      // Tags are read by the same index as words, so the tag array must be at least as long as the
      // word array.
      String[] tags = api.getWordTags(words);
   
      for (int i=0, r=words.length;i<r;i++){
         outlet(0, words[i] + " " + tags[i]);
      }
    }
   
    public void GetHumans (String message){
      API api = new API();
      ScoredList[] names;
      if (message.equals("file")) 
         names = api.getHumanAndPlaceNames (texte);
       else
         names = api.getHumanAndPlaceNames (message);
   
   //humans
      names[0].sort();
      for (int i=0, r=names[0].size();i<r;i++){
         outlet(0, names[0].getValue(i) + " " + names[0].getScore(i) );
      }
    
    }
   
    public void GetPlaces (String message){
   
      API api = new API();
      ScoredList[] names;
      if (message.equals("file")) 
         names = api.getHumanAndPlaceNames (texte);
       else
         names = api.getHumanAndPlaceNames (message);
   
   // places
   
      names[1].sort();
      for (int i=0, r=names[1].size();i<r;i++){
          outlet(0, names[1].getValue(i) + " " + names[1].getScore(i) );
      }
    }
   
   // output each sentence of the input
   
    public void GetSentences(String message){
    String[] sentence;
      if (message.equals("file")) 
      sentence = Utilities.getSentences(texte);
      else
      sentence = Utilities.getSentences(message);
   
      for (int i = 0; i < sentence.length; i++) {
      // use a default tokenizer to parse each sentence 
         DefaultTokenizer st = new DefaultTokenizer();  // from classifier4j
         // Same 256-token limit as the summaries, with a shorter notice.
         if (st.tokenize(sentence[i]).length<=256) {
             outlet(0,sentence[i]);
         }
         else outlet(0,"sentence too long");
        }
    }
   
   
   
   // output each lower-cased word of the input
   
    public void GetWords(String message){
      String[] words=null;
      // from classifier4j
      if (message.equals("file"))  words= new DefaultTokenizer().tokenize(texte.toLowerCase()); 
         else 
            words= new DefaultTokenizer().tokenize(message.toLowerCase());
      for (int i = 0; i < words.length; i++) {
           // Skips tokens that are empty or made only of newline, tab or escape characters.
           if (!words[i].matches("(\\n|\\t|\\e)*")) 
               outlet(0,words[i]); 
     }
   }
   
   // output each unique lower-cased word with its count
   
    public void GetUniqueWords(String message){
      String[] words;
      String[] uniqueWords;
      if (message.equals("file")) {     
            words= Tokeniser(texte.toLowerCase());
      }
      else {
            message=message.toLowerCase();
            words= Tokeniser(message);
      }
      // Sorting is required because countWords uses a binary search over this array.
      Arrays.sort(words);
      uniqueWords=getUniqueWords (words);
      for (int i = 0; i < uniqueWords.length; i++) {
           if (!uniqueWords[i].matches("(\\n|\\t|\\e)*")) 
               outlet(0,uniqueWords[i], countWords(uniqueWords[i],words)); 
       }
  }
        
    /**
     * Counts occurrences of key in a sorted array by finding one match, stepping back to the start
     * of its run, then counting forward until the run ends. For a, b, b, b, c and key b: a search
     * landing at 2 steps back to 0, then counts indices 1 to 3 and stops at c, giving 3. An absent
     * key gives a negative index and a count of 0.
     */
    public int countWords(String key, String[] words) {
        int countOfKey = 0, i;
        i = Arrays.binarySearch(words, key);
        if (i > 0)
            while (i > 0 && words[i].equals(key)) {
                i--;
            }
        while (i < words.length && i >= 0) {
            if (words[i].equals(key)) {
                countOfKey++;
            }
            i++;
            // Stops as soon as the run of matching words ends, so the rest of the array is not
            // scanned.
            if (i < words.length && !words[i].equals(key))
                break;
        }
        return countOfKey;
    }
      
        

}
