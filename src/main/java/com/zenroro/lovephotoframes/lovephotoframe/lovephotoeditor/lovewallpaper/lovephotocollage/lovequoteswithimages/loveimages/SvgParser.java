package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

/**
 * Hands the SVG on to AndroidSVG; the picture is recorded at the SVG's own size.
 */
class SvgParser {
    static SvgDocument parse(InputStream in) {
        try {
            return new SvgDocument(SVG.getFromInputStream(in).renderToPicture());
        } catch (SVGParseException e) {
            throw new RuntimeException(e);
        }
    }
}
