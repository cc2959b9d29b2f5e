package de.rentavia.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

// Language String
//
// LStrings are used to keep strings that are translated to many languages.
// The strings themselves are stored as a map with the language (a two-letter
// language code as defined by ISO 639) as the keys of the map and the
// localized strings as the values.
// 
// A convenience method exists to parse a string of the form
//    "string0{xx}string1{yy}string2"
// into a Map. In here, xx and yy are the language codes, and
// string1/string2 the localized strings in these languages; string0 is
// stored for the current default language.
// Inside the localized strings, the characters '{', '}', the backslash and
// the newline character can be escaped with a backslash.

public class LString extends LogObj implements Serializable {
	static final long	serialVersionUID	= 1875426849295582350L;
	private static Locale currentLocale = Locale.getDefault();
	
	// map from language code to localized string
	private Map strings = new HashMap();


	

	//---- Constructors ---------------------------------------------------
	
	public LString() {
		//Set nothing
	}
	
	/** Set all information from another LString */
	public LString(LString str) {
		strings.putAll(str.getMap());
	}
	
  public LString(String encstring) {
    parseString(encstring);
  }


  //---- Methods --------------------------------------------------------
  
  private void addEncStr(StringBuffer encstr, String str) {
    for (int ii=0; ii<str.length(); ii++) {
      char chr = str.charAt(ii);
      switch (chr) {
        case '\\':
        case '{':
        case '}': encstr.append('\\');
      }
      encstr.append(chr);
    }
  }
	
	/** encode lstring into its string form */
	public final String encodeString() {
		return encodeString(null);
	}
	
	/** encode lstring into its string form; the string of the given
	 *  locale comes first without a language tag */
	public String encodeString(Locale loc) {
    StringBuffer encstr = new StringBuffer(100);
    
    // The locale's string is written first without a tag, so parsing it back stores it under
    // whatever the default language is at that time.
    String locLang = (loc == null ? null : loc.getLanguage());
    if (locLang != null) {
      String locStr = getLocaleString(locLang);
      if (locStr != null)
        addEncStr(encstr, locStr);
    }
    
    for (Iterator it=strings.keySet().iterator(); it.hasNext(); ) {
      String lang = (String) it.next();
      if (locLang != null && locLang.equals(lang))
        continue;
      
      // Every key in the map is present here, so this returns the stored value without falling
      // back.
      String locStr = getLocaleString(lang);
      encstr.append('{');
      encstr.append(lang);
      encstr.append('}');				
      addEncStr(encstr, locStr);
    }
    return encstr.toString();
	}
	
	
	/** get locale (language) used for getLocaleString() */
	public static Locale getLocale() {
		return currentLocale;
	}
	
	/** get string in current language */
	public String getLocaleString() {
		return getLocaleString(getLocale());
	}
	
	/** Get the specified substring. If there is no translation
	 *  to the asked language, the current default language is tried,
	 *  then a translation to an arbitrary language is picked.
   *  If this cannot be found, too, an exception is thrown.
	 */
	private String getLocaleString(String lang) {
		/* search requested substring */
		Object str = strings.get(lang);
		
		// Lookup order is the requested language, then the current default language, then any
		// stored value; it throws only when the map is empty.
		if (str == null) {
			/* not found -- try default language */
			str = strings.get(getLocale().getLanguage());
		}
		if (str == null) {
			/* not found -- use arbitrary value */
			Iterator it = strings.values().iterator();
			if (it.hasNext())
				str = it.next();
		}
		if (str == null) {
			/* still not found - giving up */
			throw new RuntimeException(
         "no substring found in '" + encodeString() + "'");
		}
			
		return (String) str;
	}

	/** get a string in a specific locale */
	public String getLocaleString(Locale loc) {
		return getLocaleString(loc.getLanguage());
	}
	
	/** return string table for this message */
	public Map getMap() {
		return strings;
	}

	public static void main(String[] args) {
		try {
			{
				final String test = "default{en}english";
				LString str = new LString(test);

				out("test = " + test);
				out("getLocaleString()=" + str.getLocaleString());
				out("getLocaleString(<en>)=" +
						str.getLocaleString(Locale.ENGLISH));
				out("encodeString()=" + str.encodeString());
				out("encodeString(<en>)=" + str.encodeString(Locale.ENGLISH));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
  
	private static void out(String msg) {
		System.out.println(msg);
	}
	
	/**
	 * Text before the first tag goes to the current default language; each "{xx}" switches the
	 * language for the text that follows. Repeated languages overwrite earlier text.
	 */
	public void parseString(String encstr) throws IllegalArgumentException {
		Locale curLoc = getLocale();
		StringBuffer str = new StringBuffer(20);
		StringBuffer locstr = new StringBuffer(2);
		boolean inLoc = false;
		boolean escaped = false;
		
		for (int ii=0; ii<encstr.length(); ii++) {
			char chr = encstr.charAt(ii);
			// After a backslash, "n" becomes the line separator and braces and a backslash become
			// literal; any other character keeps the backslash.
			if (escaped) {
				escaped = false;
				switch (chr) {
					case 'n':
						(inLoc ? locstr : str).append(LogObj.CR);
						continue;
						
					case '\\':
					case '{':
					case '}':
						(inLoc ? locstr : str).append(chr);
						continue;
						
					default:
						(inLoc ? locstr : str).append('\\');
						break;
				}
			}
			
			switch (chr) {
				case '\\':
					escaped = true;
					break;

				case '{':
					if (inLoc) {
						throw new IllegalArgumentException("Duplicate '{' in " +
								"lstring \"" + encstr + "\" at pos " + ii);
					}
					ddebug("adding string '" + str + "' for locale " + curLoc);
					// Stores the text collected so far under the active language, even if it is
					// empty; a tag at the very start, as in "{en}x", stores nothing for the default
					// language.
					if (ii > 0)
						strings.put(curLoc.getLanguage(), str.toString());
					locstr.setLength(0);
					inLoc = true;
					break;

				case '}':
					if (!inLoc) {
						throw new IllegalArgumentException("Found '}' without '{' "
							+ " at pos " + (ii) + " in lstring \"" + encstr + "\"");
					}
					// Language tags must be exactly two characters; they are lowercased, so "{EN}"
					// is stored under "en".
					if (locstr.length() != 2) {
						throw new IllegalArgumentException("The locale \""
							+ locstr + "\" must have a length of 2 characters "
							+ "at pos " + (ii) + " in lstring \"" + encstr + "\"");
					}
					String issoLang = locstr.toString().toLowerCase();
					curLoc = new Locale(issoLang, issoLang);
					ddebug("new locale: " + curLoc);
					str.setLength(0);
					inLoc = false;
					break;

				default:
					(inLoc ? locstr : str).append(chr);
			}
		}
		
		if (inLoc) {
			throw new IllegalArgumentException("Missing '}' in lstring \""
				+ encstr + "\"");
		}
		
		ddebug("adding string '" + str + "' for locale " + curLoc);
		// The trailing text is always stored, so an empty input stores "" for the default
		// language.
		strings.put(curLoc.getLanguage(), str.toString());
		
		ddebug("result is: " + encodeString());
	}
	
	/** Set new locale to use for getLocaleString() */
	public static void setLocale(Locale loc) {
		currentLocale = loc;
	}


	public void setLocaleString(Locale loc, String str) {
		strings.put(loc.getLanguage(), str);
	}

	/** Get string in current locale */
	public String toString() {
		return getLocaleString();
	}
}
