#!/usr/bin/env python3
"""Writes src/main/assets/Abel-Regular.ttf, a placeholder for the font the finish page and the
optimize list load by that name: a valid TrueType font whose digits are plain boxes.

Needs fontTools (Debian: python3-fonttools); run with the system python: /usr/bin/python3.
"""
import os

from fontTools.fontBuilder import FontBuilder
from fontTools.pens.ttGlyphPen import TTGlyphPen

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets')


def box():
    pen = TTGlyphPen(None)
    pen.moveTo((50, 0))
    pen.lineTo((50, 700))
    pen.lineTo((450, 700))
    pen.lineTo((450, 0))
    pen.closePath()
    return pen.glyph()


def main():
    digits = ['digit%d' % i for i in range(10)]
    order = ['.notdef', 'space'] + digits
    fb = FontBuilder(1000, isTTF=True)
    fb.setupGlyphOrder(order)
    cmap = {0x20: 'space'}
    cmap.update({0x30 + i: name for i, name in enumerate(digits)})
    fb.setupCharacterMap(cmap)
    glyphs = {name: box() for name in order}
    glyphs['space'] = TTGlyphPen(None).glyph()
    fb.setupGlyf(glyphs)
    fb.setupHorizontalMetrics({name: (500, 0 if name == 'space' else 50) for name in order})
    fb.setupHorizontalHeader(ascent=800, descent=-200)
    fb.setupNameTable({'familyName': 'Abel', 'styleName': 'Regular'})
    fb.setupOS2(sTypoAscender=800, usWinAscent=800, usWinDescent=200)
    fb.setupPost()
    os.makedirs(OUT, exist_ok=True)
    fb.save(os.path.join(OUT, 'Abel-Regular.ttf'))


if __name__ == '__main__':
    main()
