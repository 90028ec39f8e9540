/*
 * Maps CSS/SVG color names to packed 24-bit RGB integers and turns a looked-up value into an
 * opaque ImmutableColor. A static initializer fills the table once when the class loads, running
 * every name through normalizeName, and then freezes it. named applies the same normalization to
 * its input before the lookup, so both sides of the map are compared in the same form. The class
 * has no instance state, and the map is read-only after initialization.
 */
package com.taltaren.unionlib.util.math;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Holds the standard CSS / SVG named colors and provides a lookup by name.
 * <p>
 * Keys are normalized via {@link #normalizeName(String)} (lowercased, all
 * non-{@code [a-z]} characters stripped). Lookups against this map should
 * always normalize the input first - the {@link #named(String)} method does
 * this for callers.
 * </p>
 */
class NamedColors {

	/**
	 * Both table keys and lookup input pass through here, so any change to this rule must keep the
	 * two sides identical or lookups will silently miss.
	 */
	private static String normalizeName(String name) {
		// Locale.ROOT keeps lowercasing the same whatever the default locale is (a Turkish locale
		// would otherwise turn "I" into a dotless i, which is then stripped). Digits, spaces,
		// hyphens and non-ASCII letters are all removed, so "Dark-Gray", "dark gray" and
		// "darkgray" share the key "darkgray", and "gray50" collapses to "gray". A null name
		// throws NullPointerException.
		return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
	}
	
	// CSS/SVG/X11 standard named colors
	private static final Map<String,Integer> NAMED_COLORS;
	/**
	 * Runs once at class load, before named can be called, so the table is always complete when
	 * read.
	 */
	static
	{
		// Built as a private local map and published only through the read-only wrapper, so no
		// code can add or change entries after this block finishes.
		Map<String, Integer> m = new HashMap<>();
		// Values are packed as 0xRRGGBB with no alpha byte. Alias spellings such as gray and grey
		// are stored as separate keys with the same value.
		m.put(normalizeName("aliceblue"), 0xF0F8FF);
		m.put(normalizeName("antiquewhite"), 0xFAEBD7);
		m.put(normalizeName("aqua"), 0x00FFFF);
		m.put(normalizeName("aquamarine"), 0x7FFFD4);
		m.put(normalizeName("azure"), 0xF0FFFF);
		m.put(normalizeName("beige"), 0xF5F5DC);
		m.put(normalizeName("bisque"), 0xFFE4C4);
		m.put(normalizeName("black"), 0x000000);
		m.put(normalizeName("blanchedalmond"), 0xFFEBCD);
		m.put(normalizeName("blue"), 0x0000FF);
		m.put(normalizeName("blueviolet"), 0x8A2BE2);
		m.put(normalizeName("brown"), 0xA52A2A);
		m.put(normalizeName("burlywood"), 0xDEB887);
		m.put(normalizeName("cadetblue"), 0x5F9EA0);
		m.put(normalizeName("chartreuse"), 0x7FFF00);
		m.put(normalizeName("chocolate"), 0xD2691E);
		m.put(normalizeName("coral"), 0xFF7F50);
		m.put(normalizeName("cornflowerblue"), 0x6495ED);
		m.put(normalizeName("cornsilk"), 0xFFF8DC);
		m.put(normalizeName("crimson"), 0xDC143C);
		m.put(normalizeName("cyan"), 0x00FFFF);
		m.put(normalizeName("darkblue"), 0x00008B);
		m.put(normalizeName("darkcyan"), 0x008B8B);
		m.put(normalizeName("darkgoldenrod"), 0xB8860B);
		m.put(normalizeName("darkgray"), 0xA9A9A9);
		m.put(normalizeName("darkgreen"), 0x006400);
		m.put(normalizeName("darkgrey"), 0xA9A9A9);
		m.put(normalizeName("darkkhaki"), 0xBDB76B);
		m.put(normalizeName("darkmagenta"), 0x8B008B);
		m.put(normalizeName("darkolivegreen"), 0x556B2F);
		m.put(normalizeName("darkorange"), 0xFF8C00);
		m.put(normalizeName("darkorchid"), 0x9932CC);
		m.put(normalizeName("darkred"), 0x8B0000);
		m.put(normalizeName("darksalmon"), 0xE9967A);
		m.put(normalizeName("darkseagreen"), 0x8FBC8F);
		m.put(normalizeName("darkslateblue"), 0x483D8B);
		m.put(normalizeName("darkslategray"), 0x2F4F4F);
		m.put(normalizeName("darkslategrey"), 0x2F4F4F);
		m.put(normalizeName("darkturquoise"), 0x00CED1);
		m.put(normalizeName("darkviolet"), 0x9400D3);
		m.put(normalizeName("deeppink"), 0xFF1493);
		m.put(normalizeName("deepskyblue"), 0x00BFFF);
		m.put(normalizeName("dimgray"), 0x696969);
		m.put(normalizeName("dimgrey"), 0x696969);
		m.put(normalizeName("dodgerblue"), 0x1E90FF);
		m.put(normalizeName("firebrick"), 0xB22222);
		m.put(normalizeName("floralwhite"), 0xFFFAF0);
		m.put(normalizeName("forestgreen"), 0x228B22);
		m.put(normalizeName("fuchsia"), 0xFF00FF);
		m.put(normalizeName("gainsboro"), 0xDCDCDC);
		m.put(normalizeName("ghostwhite"), 0xF8F8FF);
		m.put(normalizeName("gold"), 0xFFD700);
		m.put(normalizeName("goldenrod"), 0xDAA520);
		m.put(normalizeName("gray"), 0x808080);
		m.put(normalizeName("green"), 0x008000);
		m.put(normalizeName("greenyellow"), 0xADFF2F);
		m.put(normalizeName("grey"), 0x808080);
		m.put(normalizeName("honeydew"), 0xF0FFF0);
		m.put(normalizeName("hotpink"), 0xFF69B4);
		m.put(normalizeName("indianred"), 0xCD5C5C);
		m.put(normalizeName("indigo"), 0x4B0082);
		m.put(normalizeName("ivory"), 0xFFFFF0);
		m.put(normalizeName("khaki"), 0xF0E68C);
		m.put(normalizeName("lavender"), 0xE6E6FA);
		m.put(normalizeName("lavenderblush"), 0xFFF0F5);
		m.put(normalizeName("lawngreen"), 0x7CFC00);
		m.put(normalizeName("lemonchiffon"), 0xFFFACD);
		m.put(normalizeName("lightblue"), 0xADD8E6);
		m.put(normalizeName("lightcoral"), 0xF08080);
		m.put(normalizeName("lightcyan"), 0xE0FFFF);
		m.put(normalizeName("lightgoldenrodyellow"), 0xFAFAD2);
		m.put(normalizeName("lightgray"), 0xD3D3D3);
		m.put(normalizeName("lightgreen"), 0x90EE90);
		m.put(normalizeName("lightgrey"), 0xD3D3D3);
		m.put(normalizeName("lightpink"), 0xFFB6C1);
		m.put(normalizeName("lightsalmon"), 0xFFA07A);
		m.put(normalizeName("lightseagreen"), 0x20B2AA);
		m.put(normalizeName("lightskyblue"), 0x87CEFA);
		m.put(normalizeName("lightslategray"), 0x778899);
		m.put(normalizeName("lightslategrey"), 0x778899);
		m.put(normalizeName("lightsteelblue"), 0xB0C4DE);
		m.put(normalizeName("lightyellow"), 0xFFFFE0);
		m.put(normalizeName("lime"), 0x00FF00);
		m.put(normalizeName("limegreen"), 0x32CD32);
		m.put(normalizeName("linen"), 0xFAF0E6);
		m.put(normalizeName("magenta"), 0xFF00FF);
		m.put(normalizeName("maroon"), 0x800000);
		m.put(normalizeName("mediumaquamarine"), 0x66CDAA);
		m.put(normalizeName("mediumblue"), 0x0000CD);
		m.put(normalizeName("mediumorchid"), 0xBA55D3);
		m.put(normalizeName("mediumpurple"), 0x9370DB);
		m.put(normalizeName("mediumseagreen"), 0x3CB371);
		m.put(normalizeName("mediumslateblue"), 0x7B68EE);
		m.put(normalizeName("mediumspringgreen"), 0x00FA9A);
		m.put(normalizeName("mediumturquoise"), 0x48D1CC);
		m.put(normalizeName("mediumvioletred"), 0xC71585);
		m.put(normalizeName("midnightblue"), 0x191970);
		m.put(normalizeName("mintcream"), 0xF5FFFA);
		m.put(normalizeName("mistyrose"), 0xFFE4E1);
		m.put(normalizeName("moccasin"), 0xFFE4B5);
		m.put(normalizeName("navajowhite"), 0xFFDEAD);
		m.put(normalizeName("navy"), 0x000080);
		m.put(normalizeName("oldlace"), 0xFDF5E6);
		m.put(normalizeName("olive"), 0x808000);
		m.put(normalizeName("olivedrab"), 0x6B8E23);
		m.put(normalizeName("orange"), 0xFFA500);
		m.put(normalizeName("orangered"), 0xFF4500);
		m.put(normalizeName("orchid"), 0xDA70D6);
		m.put(normalizeName("palegoldenrod"), 0xEEE8AA);
		m.put(normalizeName("palegreen"), 0x98FB98);
		m.put(normalizeName("paleturquoise"), 0xAFEEEE);
		m.put(normalizeName("palevioletred"), 0xDB7093);
		m.put(normalizeName("papayawhip"), 0xFFEFD5);
		m.put(normalizeName("peachpuff"), 0xFFDAB9);
		m.put(normalizeName("peru"), 0xCD853F);
		m.put(normalizeName("pink"), 0xFFC0CB);
		m.put(normalizeName("plum"), 0xDDA0DD);
		m.put(normalizeName("powderblue"), 0xB0E0E6);
		m.put(normalizeName("purple"), 0x800080);
		m.put(normalizeName("rebeccapurple"), 0x663399);
		m.put(normalizeName("red"), 0xFF0000);
		m.put(normalizeName("rosybrown"), 0xBC8F8F);
		m.put(normalizeName("royalblue"), 0x4169E1);
		m.put(normalizeName("saddlebrown"), 0x8B4513);
		m.put(normalizeName("salmon"), 0xFA8072);
		m.put(normalizeName("sandybrown"), 0xF4A460);
		m.put(normalizeName("seagreen"), 0x2E8B57);
		m.put(normalizeName("seashell"), 0xFFF5EE);
		m.put(normalizeName("sienna"), 0xA0522D);
		m.put(normalizeName("silver"), 0xC0C0C0);
		m.put(normalizeName("skyblue"), 0x87CEEB);
		m.put(normalizeName("slateblue"), 0x6A5ACD);
		m.put(normalizeName("slategray"), 0x708090);
		m.put(normalizeName("slategrey"), 0x708090);
		m.put(normalizeName("snow"), 0xFFFAFA);
		m.put(normalizeName("springgreen"), 0x00FF7F);
		m.put(normalizeName("steelblue"), 0x4682B4);
		m.put(normalizeName("tan"), 0xD2B48C);
		m.put(normalizeName("teal"), 0x008080);
		m.put(normalizeName("thistle"), 0xD8BFD8);
		m.put(normalizeName("tomato"), 0xFF6347);
		m.put(normalizeName("turquoise"), 0x40E0D0);
		m.put(normalizeName("violet"), 0xEE82EE);
		m.put(normalizeName("wheat"), 0xF5DEB3);
		m.put(normalizeName("white"), 0xFFFFFF);
		m.put(normalizeName("whitesmoke"), 0xF5F5F5);
		m.put(normalizeName("yellow"), 0xFFFF00);
		m.put(normalizeName("yellowgreen"), 0x9ACD32);
		// Because m is never exposed, wrapping it is enough to make the table read-only; put on
		// NAMED_COLORS throws UnsupportedOperationException.
		NAMED_COLORS = Collections.unmodifiableMap(m);
	}
	
	/**
	 * Returns a CSS named color as an immutable RGBA color.
	 * <p>
	 * Supports the standard CSS/SVG/X11 named colors. Names are case-insensitive;
	 * all characters other than letters are stripped before lookup.
	 * </p>
	 *
	 * @param name the CSS color name (e.g., "CornflowerBlue", "tomato")
	 * @return an ImmutableColor representing the parsed RGB color with full opacity
	 * @throws IllegalArgumentException if the input does not match any known CSS named color
	 */
	@Nonnull
	public static ImmutableColor named(@Nonnull String name) {
		// A name made only of non-letters normalizes to an empty key, which has no entry and so
		// falls through to the exception below.
		var key = normalizeName(name);

		// Checking first gives a clear error instead of a null from get. Since every stored value
		// is a non-null Integer, this check also keeps the unboxing below from failing.
		if (!NAMED_COLORS.containsKey(key)) {
			// The message quotes the caller's original text rather than the normalized key, so the
			// input is shown as it was written.
			throw new IllegalArgumentException("Unknown named color: '" + name + "'");
		}

		// Unboxes the stored Integer; safe because the key is known to be present.
		int rgb = NAMED_COLORS.get(key);
		// Each shift and mask extracts one 8-bit channel. For 0x123456: red = (0x123456 >> 16) &
		// 0xFF = 0x12, green = (0x123456 >> 8) & 0xFF = 0x34, blue = 0x123456 & 0xFF = 0x56. The
		// int constructor divides each channel by 255f, so 0x12 (18) becomes about 0.0706 and
		// alpha 255 becomes 1.0. The masked values always lie in 0–255, so the clamp in the record
		// constructor never changes them.
		return new ImmutableColor(
				(rgb >> 16) & 0xFF,
				(rgb >> 8) & 0xFF,
				rgb & 0xFF,
				255
				);
	}

}
