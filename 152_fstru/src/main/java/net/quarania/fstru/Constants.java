package net.quarania.fstru;

/**
 * Constants for FStru, kept package-private by declaring them
 * in a package-private interface.
 */
interface Constants {
    //
    //  ==== Constants for tag/length manipulation
    static final int UNIVERSAL_TAG_VAL     =  0x00;
    /**
     * Class bits occupy the top two bits of the identifier byte, so these four values differ only
     * there and never touch the low five tag bits.
     */
    static final int APPLICATION_TAG_VAL   =  0x40;
    static final int CONTEXT_TAG_VAL       =  0x80;
    static final int PRIVATE_TAG_VAL       =  0xC0;
    static final int TAG_CLASS_MASK        =  0xC0;
    static final int CONSTRUCTED_BIT       =  0x20;
    /**
     * When the low five bits are all ones, the tag number follows in later bytes.
     */
    static final int BIG_TAG_VAL           =  0x1F;
    static final int TAG_MASK              =  0x1F;
    static final int MAX_SMALL_TAG         =  0x1E;
    /**
     * A BER length byte of exactly this value marks an indefinite length.
     */
    static final int UNCERTAIN_LEN         =  0x80;
}
