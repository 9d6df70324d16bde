/*
 * Turns Persian and Arabic letters into joined presentation-form glyphs and maps such glyphs back
 * to base letters. Convert uses arrStruc to pick each letter's isolated, initial, medial or final
 * form, based on whether its neighbours join to it. It then folds Lam followed by Alef into a
 * single ligature. ConvertForDrawOnBitmap reverses the shaped text into visual order while keeping
 * digit runs left to right. ConvertToRealFarsi undoes the shaping, and GetFarsiFont caches one
 * typeface for all callers.
 */
package com.braritra.hr.util;

import android.content.Context;
import android.graphics.Typeface;

public final class Farsi {

/**
 * When false, Convert returns its input unchanged. Because the field is static, the setting
 * applies to every caller.
 */
public static boolean isFarsiConversionNeeded=true;

/**
 * Equals the 43 entries in arrStruc. Convert searches only this many entries.
 */
private final static int	N_DISTINCT_CHARACTERS = 43;
/**
 * Initial Lam followed by final Alef, which Convert replaces with the single glyph szLa. The stick
 * pair starts with medial Lam and becomes szLaStick.
 */
private final static String szLamAndAlef = Character.toString('\ufedf')+Character.toString('\ufe8e');
private final static String szLamStickAndAlef = Character.toString('\ufee0')+Character.toString('\ufe8e');
private final static String szLa = Character.toString('\ufefb');
private final static String szLaStick = Character.toString('\ufefc');

private final static String szLamAndAlefWoosim = Character.toString('\u00e1')+Character.toString('\u00bb');
private final static String szLamStickAndAlefWoosim = Character.toString('\u0090')+Character.toString('\u00bb');
private final static String szLaWoosim = Character.toString('\u00d9');
private final static String szLaStickWoosim = Character.toString('\u00d9');
/**
 * Loaded once by GetFarsiFont and shared afterwards.
 */
private static Typeface typeface;

/**
 * Marks in U+064B..U+065E are stepped over when Convert looks for the neighbouring letters.
 */
static public boolean isErab(char chIn)
{		
	if(chIn>='\u064b'&&chIn<='\u065e') return true;
	return false;
}

private static boolean isEnd(int length,int currentIndex)
{
	if(currentIndex >= length) return true;
	return false;
}

/**
 * One letter with its final, initial, medial and isolated glyphs, in the order of the constructor
 * arguments.
 */
private final static class struc
{
	public char character;
	public char endGlyph;
	public char iniGlyph;
	public char midGlyph;
	public char isoGlyph;	
	public struc(char Character,char EndGlyph,char IniGlyph,char MidGlyph,char IsoGlyph)
	{
		character=Character;
		endGlyph=EndGlyph;
		iniGlyph=IniGlyph;
		midGlyph=MidGlyph;
		isoGlyph=IsoGlyph;		
	}	
}

/**
 * Letters with a single shape, such as Hamz, repeat one code point in all four slots. Entry order
 * matters to ConvertToRealFarsi, where the first entry holding a glyph wins, so U+FEF3 maps back
 * to Ye U+064A and not to Persian Ye.
 */
static struc[] arrStruc = new struc[]
{				 
	new struc('\u0630', '\ufeac', '\ufeab', '\ufeac', '\ufeab'/*Zal*/),			/*Zal*/
	new struc('\u062f','\ufeaa','\ufea9','\ufeaa','\ufea9'/*Dal*/),			/*Dal*/
	new struc('\u062c','\ufe9e','\ufe9f','\ufea0','\ufe9d'/*Jim*/),			/*Jim*/
	new struc('\u062d','\ufea2','\ufea3','\ufea4','\ufea1'/*He*/),			/*He*/
	new struc('\u062e','\ufea6','\ufea7','\ufea8','\ufea5'/*Khe*/),			/*Khe*/
	new struc('\u0647','\ufeea','\ufeeb','\ufeec','\ufee9'/*Heh*/),			/*Heh*/
	new struc('\u0639','\ufeca','\ufecb','\ufecc','\ufec9'/*Ain*/),			/*Ain*/
	new struc('\u063a','\ufece','\ufecf','\ufed0','\ufecd'/*Gheyn*/),			/*Gheyn*/
	new struc('\u0641','\ufed2','\ufed3','\ufed4','\ufed1'/*Fe*/),			/*Fe*/
	new struc('\u0642','\ufed6','\ufed7','\ufed8','\ufed5'/*Ghaf*/),			/*Ghaf*/
	new struc('\u062b','\ufe9a','\ufe9b','\ufe9c','\ufe99'/*Se*/),			/*Se*/
	new struc('\u0635','\ufeba','\ufebb','\ufebc','\ufeb9'/*Sad*/),			/*Sad*/
	new struc('\u0636','\ufebe','\ufebf','\ufec0','\ufebd'/*Zhad*/),			/*Zhad*/
	new struc('\u0637','\ufec2','\ufec3','\ufec4','\ufec1'/*Ta*/),			/*Ta*/
	new struc('\u0643','\ufeda','\ufedb','\ufedc','\ufed9'/*kaf*/),			/*Kaf*/
	new struc('\u0645','\ufee2','\ufee3','\ufee4','\ufee1'/*Mim*/),			/*Mim*/
	new struc('\u0646','\ufee6','\ufee7','\ufee8','\ufee5'/*Noon*/),			/*Noon*/
	new struc('\u062a','\ufe96','\ufe97','\ufe98','\ufe95'/*Te*/),			/*Te*/
	new struc('\u0627','\ufe8e','\ufe8d','\ufe8e','\ufe8d'/*Alef*/),			/*Alef*/
	new struc('\u0644','\ufede','\ufedf','\ufee0','\ufedd'/*Lam*/),			/*Lam*/
	new struc('\u0628','\ufe90','\ufe91','\ufe92','\ufe8f'/*Be*/),			/*Be*/
	new struc('\u064a','\ufef2','\ufef3','\ufef4','\ufef1'/*Ye*/),			/*Ye*/
	new struc('\u0633','\ufeb2','\ufeb3','\ufeb4','\ufeb1'/*Sin*/),			/*Sin*/
	new struc('\u0634','\ufeb6','\ufeb7','\ufeb8','\ufeb5'/*Shin*/),			/*Shin*/
	new struc('\u0638','\ufec6','\ufec7','\ufec8','\ufec5'/*Zazha*/),			/*Zazha*/
	new struc('\u0632','\ufeb0','\ufeaf','\ufeb0','\ufeaf'/*Ze*/),			/*Ze*/
	new struc('\u0648','\ufeee','\ufeed','\ufeee','\ufeed'/*Vav*/),			/*Vav*/
	new struc('\u0629','\ufe94','\ufe93','\ufe93','\ufe93'/*TeMarbUte*/),				/*TeMarbUte*/
	new struc('\u0649','\ufef0','\ufeef','\ufef0','\ufeef'/*AlefMaksUre*/),				/*AlefMaksUre*/
	new struc('\u0631','\ufeae','\ufead','\ufeae','\ufead'/*Re*/),			/*Re*/
	new struc('\u0624','\ufe86','\ufe85','\ufe86','\ufe85'/*WowHamz*/),				/*WowHamz*/
	new struc('\u0621','\ufe80','\ufe80','\ufe80','\ufe80'/*Hamz*/),				/*Hamz*/
	new struc('\u0626','\ufe8a','\ufe8b','\ufe8c','\ufe89'/*YeHamz*/),			/*YeHamz*/
	new struc('\u0623','\ufe84','\ufe83','\ufe84','\ufe83'/*AlefHamz*/),				/*AlefHamz*/
	new struc('\u0622','\ufe82','\ufe81','\ufe82','\ufe81'/*AlefMadd*/),				/*AlefMadd*/
	new struc('\u0625','\ufe88','\ufe87','\ufe88','\ufe87'/*AlefHamzPoint*/),					/*AlefHamzPoint*/
	
	new struc('\u067e', '\ufb57', '\ufb58', '\ufb59', '\ufb56'),			/*Pe*/
	new struc('\u0686', '\ufb7b', '\ufb7c', '\ufb7d', '\ufb7a'),			/*PersianChe*/
	new struc('\u0698', '\ufb8b', '\ufb8a', '\ufb8b', '\ufb8a'),			/*PersianZe*/
	new struc('\u06a9', '\ufb8f', '\ufb90', '\ufb91', '\ufb8e'),			/*PersianKaf*/
	new struc('\u06af', '\ufb93', '\ufb94', '\ufb95', '\ufb92'),			/*PersianGaf*/
	new struc('\u06cc', '\ufbfd', '\ufef3', '\ufef4', '\ufbfc'),			/*PersianYe*/
	new struc('\u06c0', '\ufba5', '\ufba4', '\ufba5', '\ufba4')				/*HeYe*/
};

/**
 * Reverses the whole string, then reverses each run of digits and '/' back, so "ab12" becomes
 * "21ba" and then "12ba". A run must start with a digit, so a '/' before any digit is copied as a
 * single character.
 */
private static final  String ArabicReverse(String s)
{
	try
	{
		String Out="";		
		s=MakeReverse(s);	
		char[] cs = new char[s.length()];
		cs=s.toCharArray();
		int i=0;
		while(i<s.length())
		{				//Numbers should be write from Left to Right									
			if(cs[i]>='0'&&cs[i]<='9')
			{
				String rev = "";			
				while(i<s.length()&&((cs[i]>='0'&&cs[i]<='9')||cs[i]=='/'))
				{					
					rev+=cs[i];
					i++;
				}
				rev=MakeReverse(rev);
				Out+=rev;
			}
			else
			{
				Out+=cs[i];
				i++;
			}
		}
		s=Out;
		return s;
	}
	catch(Exception e)
	{
		return s;
	}
}



/**
 * Letters that join to the letter after them. Convert uses this set to decide whether the previous
 * letter links to the current one.
 */
private static final boolean isFromTheSet1(char ch)
{
	char[] theSet1 = 
	{	'\u062c', '\u062d', '\u062e', '\u0647', '\u0639', '\u063a', '\u0641', '\u0642', '\u062b', '\u0635', '\u0636',
			'\u0637', '\u0643', '\u0645', '\u0646', '\u062a', '\u0644', '\u0628', '\u064a', '\u0633', '\u0634', '\u0638',
			'\u067e', '\u0686', '\u06a9', '\u06af', '\u06cc', '\u0626' 
	};

	for (int i = 0; i < theSet1.length; i++)
	{
		if (ch == theSet1[i])
			return true;
	}
	return false;
}

/**
 * Letters that join only to the letter before them, such as Alef, Dal, Re and Vav. They count when
 * testing the next letter but are never tested as a previous letter.
 */
private static final boolean isFromTheSet2(char ch)
{
	char[] theSet2 = 
	{	'\u0627', '\u0623', '\u0625', '\u0622', '\u062f', '\u0630', '\u0631', '\u0632', '\u0648', '\u0624', '\u0629',
			'\u0649', '\u0698', '\u06c0'
	};
	for ( int i = 0; i < theSet2.length; i++)
	{
		if (ch == theSet2[i])
			return true;
	}

	return false;
}


private static final String MakeReverse(String text)
{
	String Result="";
	char[] cs = new char[text.length()];	
	cs=text.toCharArray();
	for(int i=text.length()-1;i>=0;i--)//reverse
		Result+=cs[i];
	return Result;
}

/**
 * Maps each shaped glyph back to its base letter by scanning arrStruc in order, then expands both
 * Lam-Alef ligatures to U+0644 U+0627. Characters not in the table pass through unchanged.
 */
public static final String ConvertToRealFarsi(String In)
{
	StringBuilder strBuilder = new StringBuilder("");
	char[] cs = new char[In.length()];
	cs=In.toCharArray();
	for(int i=0; i<In.length(); i++)
	{
		boolean found=false;
		for(int j=0; j < arrStruc.length; j++)
		{
			if(cs[i]==arrStruc[j].midGlyph||cs[i]==arrStruc[j].iniGlyph||cs[i]==arrStruc[j].endGlyph||cs[i]==arrStruc[j].isoGlyph)
			{
				strBuilder.append(arrStruc[j].character);
				found=true;
				break;
			}			
		}
		if(!found)
		{
			strBuilder.append(cs[i]);
		}
	}
	String strOut = strBuilder.toString();
	strOut = strOut.replace(szLa,"\u0644\u0627");
	strOut = strOut.replace(szLaStick,"\u0644\u0627");
	return strOut;
}

/**
 * Shaping must come before reversing, because Convert reads neighbours in logical order.
 */
public static final String ConvertForDrawOnBitmap(String In)
{
	In=Convert(In);
	In=ArabicReverse(In);
	return In;
}

public static final String Convert(String In)
{	
	if(isFarsiConversionNeeded)
	{
		try
		{
			// chOut and chIn are separate copies of the input, so glyphs written to chOut never
			// change the neighbours read from chIn.
			String Out = In;
			char[] cs = new char[Out.length()];
			cs=Out.toCharArray();
			char[] chOut = cs;
			cs=In.toCharArray();
			char[] chIn=cs;


			for(int i=0; i<In.length(); i++)
			{
				char ch = chIn[i];

				// Only letters in U+0621..U+064A and the seven Persian letters are considered for
				// shaping. Everything else is copied.
				if((ch>='\u0621'&&ch<='\u064a')||ch=='\u067e'||ch=='\u0686'||ch=='\u0698'||ch=='\u06a9'||ch=='\u06af'||ch=='\u06cc'||ch=='\u06c0')
				{
					int idx=0;			
					// When a letter has no table entry, idx ends at N_DISTINCT_CHARACTERS, so
					// U+063B, for example, is copied unshaped.
					for(idx=0; idx<N_DISTINCT_CHARACTERS&&arrStruc[idx].character!=chIn[i]; idx++);

					boolean heLinksAfter, heLinksBefore;			
					if(!isEnd(In.length(),i+1))
					{
						heLinksAfter=false;
						// The next letter is found by skipping any run of marks. If only marks
						// follow, heLinksAfter stays false.
						for(int index= i + 1; index < In.length(); index++)
						{
							if(!isErab(chIn[index]))
							{
								if( isFromTheSet1(chIn[index]) || isFromTheSet2( chIn[index] ) ) heLinksAfter = true; else heLinksAfter = false;
								break;
							}
						}			
					}	
					else
					{
						heLinksAfter = false;
					}

					if(i == 0)
					{
						heLinksBefore = false;
					}
					else if(chIn[i-1]>='\u064b'&&chIn[i-1]<='\u065e')//An erab is written here
					{
						// Only one mark directly before this letter is stepped over. i-2 < 0 means
						// that mark opens the string.
						if( i-2 < 0 )					heLinksBefore = false;
						else							heLinksBefore = isFromTheSet1(chIn[i-2]);
					}
					else
					{
						heLinksBefore = isFromTheSet1(chIn[i-1]);
					}

					if(idx < N_DISTINCT_CHARACTERS)
					{
						// For Be then Alef, Be has no letter before it and Alef (set 2) after it,
						// so it takes iniGlyph U+FE91. Alef follows Be (set 1) and ends the text,
						// so it takes endGlyph U+FE8E.
						if(heLinksBefore && heLinksAfter)			chOut[i] = arrStruc[idx].midGlyph;
						if(heLinksBefore && !heLinksAfter)			chOut[i] = arrStruc[idx].endGlyph;
						if(!heLinksBefore && heLinksAfter)			chOut[i] = arrStruc[idx].iniGlyph;
						if(!heLinksBefore && !heLinksAfter)			chOut[i] = arrStruc[idx].isoGlyph;
					}						
					else				
						chOut[i]=chIn[i];					
				}
				else
					chOut[i]=chIn[i];
			}


			Out="";
			for(int j=0; j<chOut.length; j++)
				Out+=chOut[j];

			ArabicReverse(Out);
			// Zero-width non-joiners are in neither set, so they already broke the joining above
			// before they become spaces here.
			Out=Out.replace('\u200c',' ');
			// Ligatures are replaced only after the forms are chosen, because the pairs match
			// shaped Lam and Alef glyphs.
			Out=Out.replace(szLamAndAlef,szLa);
			Out=Out.replace(szLamStickAndAlef,szLaStick);

			In=Out;
		}
		catch(Exception e)
		{
			// Any exception during shaping yields an empty string rather than the input.
			In="";
		}
	}
	return In;
}

public static final Typeface GetFarsiFont(Context act){
	// The asset is loaded on the first call only. Later calls return the same typeface, whatever
	// context they pass.
	if(typeface==null)
		typeface=Typeface.createFromAsset(act.getAssets(), "tahoma.ttf");
	return typeface;
}

}
