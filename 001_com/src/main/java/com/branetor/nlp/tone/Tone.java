package com.branetor.nlp.tone;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Hashtable;

// A model of the tone of text documents

  public class Tone
  {
    static {
      // Loads the tables once at class load. The instance is discarded, and every later instance
      // reads the resource again.
      new Tone();
    }

    private Hashtable positive;
    private Hashtable negative;
    private Hashtable active;
    private Hashtable passive;
    private Hashtable angry;

    // constructor method that loads the tone tables from a serialized resource
    public Tone(String tone_fname)
    {
      // When the resource is missing the tables stay null. getTone then throws on its first
      // lookup, the catch swallows the error, and it returns all zeros.
      if(angry!=null)return;
      try {
        InputStream ins = getClass().getClassLoader().getResourceAsStream(tone_fname);
        if (ins==null) ins = getClass().getClassLoader().getResourceAsStream("data/tone/" + tone_fname);
        if (ins==null) {
          System.out.println("Failed to open '" + tone_fname + "'");
        } else {
          ObjectInputStream p = new ObjectInputStream(ins);
          positive = (Hashtable)p.readObject();
          negative = (Hashtable)p.readObject();
          active   = (Hashtable)p.readObject();
          passive  = (Hashtable)p.readObject();
          angry    = (Hashtable)p.readObject();
          ins.close();
        }

      }catch(Exception e) {
        System.err.println("Error in kbs.nlp.tone.Tone constructor: "+e);
        e.printStackTrace();
      }
    }

    // default constructor loads tone_data.ser
    public Tone() {
      this("tone_data.ser");
    }

    // find the "tone" of a body of text
    public float[]getTone(String words)
    {
      // Index 0 is the negative/positive scale, 1 is passive/active, and 2 is angry/friendly.
      float ret[] = new float[3];
      ret[0]=0;
      ret[1]=0;
      ret[2]=0;
      int count = 0;
      try {
        StringReader sr = new StringReader(words);
        StreamTokenizer str_tok = new StreamTokenizer(sr);
        while (str_tok.nextToken() != StreamTokenizer.TT_EOF) {
          String s = "";
          switch (str_tok.ttype) {
            // Numbers are dropped. Other ordinary characters become one-character tokens.
            case StreamTokenizer.TT_WORD: {
              s = str_tok.sval;
                     }
              break;
            case StreamTokenizer.TT_NUMBER: {
              s = "";
                     }
              break;
            default: {
              char ch = (char)str_tok.ttype;
              s = String.valueOf(ch);
                     }
              break;
            case StreamTokenizer.TT_EOL:
              /* end of line */
              s = "";
              break;
          }
          // Ignore hyphenated tokens.
          if(s.length()<1 ||
             s.indexOf("-")>-1) continue;
          s=s.toLowerCase();
          // Strip trailing punctuation.
          if(s.endsWith("."))s=s.substring(0,s.length()-1);
          // These strips run in a fixed order. For example, "word,." loses "." and then ",", but
          // "word.," keeps its ".".
          if(s.endsWith(","))s=s.substring(0,s.length()-1);
          if(s.endsWith(";"))s=s.substring(0,s.length()-1);
          if(s.endsWith(":"))s=s.substring(0,s.length()-1);
          count++;
          Object x;
          x = positive.get(s);
          if(x!=null)ret[0]+=1;
          x = negative.get(s);
          if(x!=null)ret[0]-=1;
          x = active.get(s);
          if(x!=null)ret[1]+=1;
          x = passive.get(s);
          if(x!=null)ret[1]-=1;
          x = angry.get(s);
          if(x!=null)ret[2]-=1;
        }

        // Longer texts shift toward the friendly end.
        ret[2] += (count/20);

      }catch(Exception e) { }

      // Normalize the tone numbers.
      if(count==0) count=1;
      // Scales the raw counts to hits per 5 tokens. For example, 3 positive and 1 negative hits in
      // 10 tokens give (3-1)*0.5 = 1.0. The count/20 bonus is scaled too, so 40 neutral tokens
      // give ret[2] = 2*5/40 = 0.25.
      float fudge = 5f/count;
      for(int i=0;i<3;i++)ret[i]*=fudge;

      return ret;
    }

    // Construct a name describing the basis of each tone number.
    public String getToneName(int which)
    {
      if(which==0)return "negative <-- > positive";
      if(which==1)return "passive <--> active";
      if(which==2)return "angry <--> friendly";
      return "";
    }
  }
