/*
 * Resolves the home directory once, when the class loads. A system property overrides the built-in
 * relative default, and the chosen path is printed before any caller can read it through the
 * getter.
 */
package com.evleria.kbtextmaster.configuration;

public class Config
{

  // This static value can/will be overridden by a property value for
  // "KBtestmaster_home_directory".
  //
  private static String KBtestmaster_home_directory = "./KBtextmaster_data";

  static
  {
    try
    {
      String KBtestmaster_home_directory_property = 
          System.getProperty("KBtestmaster_home_directory");
      // The default is replaced only when the property is set.
      if (KBtestmaster_home_directory_property != null)
      {
        KBtestmaster_home_directory = 
            KBtestmaster_home_directory_property;
      }
    }
    catch (Exception exception)
    {
      // A failure reading the property, such as a SecurityException, is printed, and the default
      // is kept.
      exception.printStackTrace();
    }
    System.out.println("\n**** KBtestmaster Initialization:\n");
    System.out.println("   Use KBtestmaster_home_directory  : " +
                       KBtestmaster_home_directory);
  }

  public static String getKBtestmaster_home_directory()
  {
    return KBtestmaster_home_directory;
  }

}
