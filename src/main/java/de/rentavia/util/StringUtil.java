/*
 * Static helpers for text output: fmt zero-pads an integer to a fixed width, the indent overloads
 * all end in the three-argument form that prefixes each line, isEmpty treats null or
 * all-whitespace text as empty, and unEscape turns backslash sequences into characters.
 */
package de.rentavia.util;

public abstract class StringUtil {

	public static String fmt(int val, int len) 
	{
		String str = Integer.toString(val);
		// Too long: logs an error and keeps the leading len characters, so fmt(12345, 3) gives
		// "123".
		if (str.length() > len) {
			Log.error(".StringUtil", val +" longer than " + len + " chars");
			return str.substring(0, len);
		}
		
		if (str.length() == len)
			return str;
		
		// Left-pads with zeros, e.g. fmt(7, 3) gives "007".
		StringBuffer buf = new StringBuffer(len);
		for (int ii=0; ii<len-str.length(); ii++)
			buf.append('0');
		buf.append(str);
		return buf.toString();
	}
	
	/** Add two blanks in front of each line */
	public static String indent(String str) {
		return indent(str, "  ");
	}
	
	/** Add prefix str in front of each line, first line uses same str */
	public static String indent(String str, String prefix) {
		return indent(str, prefix, prefix);
	}

	/** Add prefix for first line and prefix2 for all other lines */
	public static String indent(String str, String prefixFirst, 
			String prefix2) 
	{
		StringBuffer ret = new StringBuffer(str.length() + 20);
		ret.append(prefixFirst);
		// A '\r' is held back; if '\n' follows, it is dropped, so "a\r\nb" with prefix "> "
		// becomes "> a", the line separator, then "> b".
		boolean hadcr = false;
		for (int i=0; i<str.length(); i++) {
			char chr = str.charAt(i);
			switch (chr) {
				case '\r':
					if (hadcr)
						ret.append('\r');
					hadcr = true;
					break;
				
				case '\n':
					ret.append(LogObj.CR).append(prefix2);
					hadcr = false;
					break;
					
				default:
					if (hadcr)
						ret.append('\r');
					hadcr = false;
					ret.append(chr);
			}
		}
		
		return ret.toString();
	}

	public static boolean isEmpty(String str) {
		if (str == null)
			return true;
		for (int ii=0; ii<str.length(); ii++)
			if (!Character.isWhitespace(str.charAt(ii)))
				return false;
		return true;
	}
	
	/** Find all \\, \n etc escape sequences and output them nicely */
	public static String unEscape(String str) {
		StringBuffer ret = new StringBuffer(str.length());
		for (int i=0; i<str.length(); i++) {
			char chr = str.charAt(i);
			// A trailing backslash has no partner and is copied as is; an unknown escape such as
			// "\q" yields just "q".
			if (chr == '\\' && (i+1) < str.length()) {
				i++;
				char e = str.charAt(i);
				switch (e) {
					case '\\':
	 					ret.append('\\');
						break;
						
					case 'n':
	 					ret.append(LogObj.CR);
						break;
						
					case 'b':
	 					ret.append('\b');
						break;
						
					case 't':
	 					ret.append('\t');
						break;
						
					case 'r':
	 					ret.append('\r');
						break;
						
					default:
						ret.append(e);
						break;
				}
			} else
				ret.append(chr);
		}
		return ret.toString();
	}
}
