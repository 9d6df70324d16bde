package com.braritra.hr.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FarsiTest {

    @Test
    public void eachLetterTakesTheFormItsNeighboursGiveIt() {
        assertEquals("\ufe8f", Farsi.Convert("\u0628"));
        assertEquals("\ufe91\ufe92\ufe90", Farsi.Convert("\u0628\u0628\u0628"));
        // Dal joins only the letter before it, so the be after it stands alone.
        assertEquals("\ufe91\ufeaa\ufe8f", Farsi.Convert("\u0628\u062f\u0628"));
        // The erab between two be is skipped when looking for a neighbour.
        assertEquals("\ufe91\u064e\ufe90", Farsi.Convert("\u0628\u064e\u0628"));
        // Sin, lam, alef, mim: the joined lam and alef become one glyph.
        assertEquals("\ufeb3\ufefc\ufee1", Farsi.Convert("\u0633\u0644\u0627\u0645"));
        assertEquals("\ufefb", Farsi.Convert("\u0644\u0627"));
        assertEquals("a 1", Farsi.Convert("a\u200c1"));
    }

    @Test
    public void aBadInputGivesAnEmptyString() {
        assertEquals("", Farsi.Convert(null));
    }

    @Test
    public void forDrawingTheTextIsReversedButNumbersReadLeftToRight() {
        assertEquals("12/3 \ufe8f", Farsi.ConvertForDrawOnBitmap("\u0628 12/3"));
    }

    @Test
    public void theFormsMapBackToTheLetters() {
        assertEquals("\u0628\u062f\u0628", Farsi.ConvertToRealFarsi(Farsi.Convert("\u0628\u062f\u0628")));
        assertEquals("\u0633\u0644\u0627\u0645", Farsi.ConvertToRealFarsi(Farsi.Convert("\u0633\u0644\u0627\u0645")));
        assertEquals("\u0644\u0627", Farsi.ConvertToRealFarsi("\ufefb"));
    }
}
