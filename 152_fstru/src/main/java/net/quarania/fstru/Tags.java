package net.quarania.fstru;

/**
 * Utility tag-manipulations methods
 */
public class Tags {
	/**
	 * Tag numbers 0 to 30 index UNIVERSAL_TAG_NAMES and the STRING_TAGS bit mask, so changing a
	 * value here changes how that tag is named and classified.
	 */
	public static final int				UNIVERSAL_TAG_INVALID = 0;
	public static final int				UNIVERSAL_TAG_BOOLEAN = 1;
	public static final int				UNIVERSAL_TAG_INTEGER = 2;
	public static final int				UNIVERSAL_TAG_BITSTRING = 3;
	public static final int				UNIVERSAL_TAG_OCTETSTRING = 4;
	public static final int				UNIVERSAL_TAG_NULL = 5;
	public static final int				UNIVERSAL_TAG_OBJECTIDENTIFIER = 6;
	public static final int				UNIVERSAL_TAG_OD = 7;
	public static final int				UNIVERSAL_TAG_EXTERNAL = 8;
	public static final int				UNIVERSAL_TAG_REAL = 9;
	public static final int				UNIVERSAL_TAG_ENUMERATION = 10;
	public static final int				UNIVERSAL_TAG_SEQUENCE = 16;
	public static final int				UNIVERSAL_TAG_SEQUENCEOF = 16; // Same as SEQUENCE
	public static final int				UNIVERSAL_TAG_SET = 17;
	public static final int				UNIVERSAL_TAG_SETOF = 17; // Same as SET
	public static final int				UNIVERSAL_TAG_NUMERICSTRING = 18;
	public static final int				UNIVERSAL_TAG_PRINTABLESTRING = 19;
	public static final int				UNIVERSAL_TAG_T61STRING = 20;
	public static final int				UNIVERSAL_TAG_VIDEOTEXSTRING = 21;
	public static final int				UNIVERSAL_TAG_IA5STRING = 22;
	public static final int				UNIVERSAL_TAG_UTCTIME = 23;
	public static final int				UNIVERSAL_TAG_GENERALIZEDTIME = 24;
	public static final int				UNIVERSAL_TAG_GRAPHICSTRING = 25;
	public static final int				UNIVERSAL_TAG_VISIBLESTRING = 26;
	public static final int				UNIVERSAL_TAG_GENERALSTRING = 27;
	public static final int				UNIVERSAL_TAG_BMPSTRING = 30;

	/**
	 * Equals TAGNUMBER_MASKER, the largest number that fits in the low 30 bits of a tag word.
	 */
	public static final int				MAX_TAG_NUM_VAL = 0x3fffffff;

    public static final int				TAG_CLASS_PRIVATE = 3;
    public static final int				TAG_CLASS_CONTEXT = 2;
    public static final int				TAG_CLASS_APPLICATION = 1;
    public static final int				TAG_CLASS_UNIVERSAL = 0;

    /**
     * A tag word keeps the class in its top two bits and the number in its low 30 bits.
     */
    private static final int			TAGCLASS_SHIFTER = 30;
    private static final int  			TAGNUMBER_MASKER = 0x3FFFFFFF;
    
	private final static String[]       TAG_CLASS_NAMES       = { "Universal", "Application",	"Context", "Private" };

	private final static String[]		UNIVERSAL_TAG_NAMES = {
		"End-of-Indefinite-Encoding",								// 0
		"Boolean",													// 1
		"Integer",													// 2
		"Bit-String",												// 3
		"Octet-String",												// 4
		"Null",														// 5
		"Object-Identifier",										// 6
		"OD",														// 7
		"External",													// 8
		"Real",														// 9
		"Enumeration",												// 10
		"11",														// 11
		"12",														// 12
		"13",														// 13
		"14",														// 14
		"15",														// 15
		"Sequence (of)",											// 16
		"Set (of)",													// 17
		"Numeric-String",											// 18
		"Printable-String",											// 19
		"T61-String",												// 20
		"Teletex-String",											// 21
		"IA5-String",												// 22
		"UTC-Time",													// 23
		"Generalized-Time",											// 24
		"Graphic-String",											// 25
		"Visible-String",											// 26
		"General-String",											// 27
	};
	
	// Bit mask of the universal tag numbers treated as string tags
	private final static long			STRING_TAGS;
	
	static {
		// Every shifted tag is at most 27, so each term fits in an int before it is widened to
		// long.
		STRING_TAGS = 		0x1 << Tags.UNIVERSAL_TAG_BITSTRING |
                			0x1 << Tags.UNIVERSAL_TAG_OCTETSTRING |
                			0x1 << Tags.UNIVERSAL_TAG_NUMERICSTRING |
                			0x1 << Tags.UNIVERSAL_TAG_PRINTABLESTRING |
                 		 	0x1 << Tags.UNIVERSAL_TAG_T61STRING |
                 		 	0x1 << Tags.UNIVERSAL_TAG_VIDEOTEXSTRING |
                 		 	0x1 << Tags.UNIVERSAL_TAG_IA5STRING |
                 		 	0x1 << Tags.UNIVERSAL_TAG_GRAPHICSTRING |
                 		 	0x1 << Tags.UNIVERSAL_TAG_VISIBLESTRING |
                 		 	0x1 << Tags.UNIVERSAL_TAG_GENERALSTRING;
	}

    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Build a tag word from a tag class and a tag number
     * 
     * @param tagClass			A tag class (see TAG_CLASS_*)
     * @param tagNumber			A tag number
     * @return					The built tag word
     * @throws FStruException	if a problem occurs
     */
    //////////////////////////////////////////////////////////////////////////////////////
	public static int buildTag (int tagClass, int tagNumber) throws FStruException {
		// Only the number is range-checked, and negative numbers are refused because their sign
		// bits would overwrite the class bits. tagClass is expected to be 0 to 3 so it fits the
		// two top bits.
		if (tagNumber > TAGNUMBER_MASKER || tagNumber < 0)
			throw new FStruException("Tag number is not valid");
		// For example, buildTag(TAG_CLASS_CONTEXT, 3) gives 2 << 30 | 3 = 0x80000003, which is
		// negative as an int. buildTag(TAG_CLASS_APPLICATION, 5) gives 0x40000005.
		return (tagClass << TAGCLASS_SHIFTER | tagNumber);
	}

    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Build a tag word from a tag class and a tag number given as a long
     * 
     * @param tagClass			A tag class (see TAG_CLASS_*)
     * @param tagNumber			A tag number
     * @return					The built tag word
     * @throws FStruException	if a problem occurs
     */
    //////////////////////////////////////////////////////////////////////////////////////
	public static int buildTag (int tagClass, long tagNumber) throws FStruException {
		if (tagNumber > TAGNUMBER_MASKER || tagNumber < 0)
			throw new FStruException("Tag number is not valid");
		return buildTag(tagClass, (int) tagNumber);
	}

    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Build an universal tag
     * 
     * @param tagNumber			A tag number
     * @return					The built tag word
     * @throws FStruException	if a problem occurs
     */
    //////////////////////////////////////////////////////////////////////////////////////
	public static int buildUniversalTag (int tagNumber) throws FStruException {
		return buildTag(TAG_CLASS_UNIVERSAL, tagNumber);
	}

    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Build a context-specific tag
     * 
     * @param tagNumber			A tag number
     * @return					The built tag word
     * @throws FStruException	if a problem occurs
     */
    //////////////////////////////////////////////////////////////////////////////////////
	public static int buildContextTag (int tagNumber) throws FStruException {
		return buildTag(TAG_CLASS_CONTEXT, tagNumber);
	}
	
    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Build an application tag
     * 
     * @param tagNumber			A tag number
     * @return					The built tag
     * @throws FStruException	if a problem occurs
     */
    //////////////////////////////////////////////////////////////////////////////////////
	public static int buildApplicationTag(int tagNumber) throws FStruException {
		return buildTag(TAG_CLASS_APPLICATION, tagNumber);
	}

    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Find tag class from tag word
     * 
     * @param tag	A tag word
     * @return		The tag class (see TAG_CLASS_*)
     */
    //////////////////////////////////////////////////////////////////////////////////////
	public static int findTagClass(int tag) {
		// The unsigned shift makes class-2 and class-3 words, which are negative ints, give 2 and
		// 3 rather than negative values. The result is always 0 to 3.
		return tag >>> TAGCLASS_SHIFTER;
	}

    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Find tag number from tag word
     * 
     * @param tag	A tag word
     * @return		A tag number
     */
    //////////////////////////////////////////////////////////////////////////////////////
	public static int findTagNumber(int tag) {
		// Drops the two class bits. For 0x80000003 this gives 3.
		return tag & TAGNUMBER_MASKER;
	}
	
    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Assert is universal tag has string
     * 
     * @param tag				An universal tag
     * @return					True if tag is one of string tag
     * @throws IllegalArgumentException	if the tag is not a universal tag
     */
    //////////////////////////////////////////////////////////////////////////////////////
	public static boolean assertUniversalStringTag (int tag) {
		// A universal tag has zero class bits, so the tag word itself equals its tag number. The
		// checks below depend on that.
		if (findTagClass(tag) != TAG_CLASS_UNIVERSAL)
			throw new IllegalArgumentException("The tag is not a universal tag");
		// Numbers of 64 or more cannot have a bit in the 64-bit mask, so they are never string
		// tags.
		if (tag >= 64)
			return false;
		if ((STRING_TAGS & 0x1<<tag) != 0)
			return true;
		return false;
	}

    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Format an universal tag in a readable string
     * 
     * @param universalTag		An universal tag
     * @return					String representation
     */
    /////////////////////////////////////////////////////////////////////////////////////
	public static String universalTagNumber2String(int universalTag) {
		if (findTagClass(universalTag) != TAG_CLASS_UNIVERSAL)
			throw new IllegalArgumentException("The tag is not a universal tag");
		// Since the class is universal, the word is used directly as the array index. Numbers past
		// the last name, such as UNIVERSAL_TAG_BMPSTRING (30), are printed as decimal.
		if (universalTag >= UNIVERSAL_TAG_NAMES.length)
			return Integer.toString(universalTag);
		return UNIVERSAL_TAG_NAMES[universalTag];
	}
	
    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Format a tag class in a readable string
     * 
     * @param tag				A tag word
     * @return					String representation
     */
    /////////////////////////////////////////////////////////////////////////////////////
	public static String tagClass2String(int tag) {
		// findTagClass always returns 0 to 3, so this index is always within the four names.
		return TAG_CLASS_NAMES[findTagClass(tag)];
	}
	
    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * Format a tag word in a readable string
     * 
     * @param tag				A tag word
     * @return					String representation
     */
    /////////////////////////////////////////////////////////////////////////////////////
	public static String tag2String(int tag) {
		// Universal tags get a symbolic name. Other classes show only the decimal tag number, for
		// example "Context 3" for 0x80000003.
		if (findTagClass(tag) == TAG_CLASS_UNIVERSAL)
			return tagClass2String(tag) + " " + universalTagNumber2String(tag);
		return tagClass2String(tag) + " " + Integer.toString(findTagNumber(tag));
	}
}
