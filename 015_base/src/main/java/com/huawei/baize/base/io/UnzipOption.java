package com.huawei.baize.base.io;

/**
 * UnzipOption
 *
 */
public class UnzipOption {

    /**
     * unzip file max counts
     */
    private static final int MAX_COUNT = 10000;

    /**
     * unzip file max total size(4GB)
     */
    private static final long MAX_SIZE = 4294967296L;

    /**
     * unzip file path max length
     */
    private static final int PATH_LENGTH = 512;

    /**
     * unzip file max counts
     */
    private int maxCount;

    /**
     * unzip file max total size
     */
    private long maxSize;

    /**
     * unzip file path max length
     */
    private int pathLength;

    /**
     * Values are stored as given, with no range checks. Zero or negative limits make every
     * extraction with at least one entry, or with any path or content, fail.
     */
    UnzipOption(int maxCount, long maxSize, int pathLength) {
        this.maxCount = maxCount;
        this.maxSize = maxSize;
        this.pathLength = pathLength;
    }

    /**
     * builder
     *
     * @return UnzipOptionBuilder
     */
    public static UnzipOptionBuilder builder() {
        return new UnzipOptionBuilder();
    }

    /**
     * getter maxCount
     *
     * @return maxCount
     */
    public int getMaxCount() {
        return this.maxCount;
    }

    /**
     * getter maxSize
     *
     * @return maxSize
     */
    public long getMaxSize() {
        return this.maxSize;
    }

    /**
     * getter pathLength
     *
     * @return pathLength
     */
    public int getPathLength() {
        return this.pathLength;
    }

    /**
     * setter maxCount
     *
     * @param maxCount maxCount
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * setter maxSize
     *
     * @param maxSize maxSize
     */
    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * setter pathLength
     *
     * @param pathLength pathLength
     */
    public void setPathLength(int pathLength) {
        this.pathLength = pathLength;
    }

    /**
     * UnzipOptionBuilder
     *
     */
    public static class UnzipOptionBuilder {
        /**
         * Each $set flag records whether a value was given, so an explicit 0 is kept rather than
         * replaced by a default.
         */
        private boolean maxCount$set;

        private int maxCount$value;

        private boolean maxSize$set;

        private long maxSize$value;

        private boolean pathLength$set;

        private int pathLength$value;

        /**
         * UnzipOptionBuilder
         */
        UnzipOptionBuilder() {
        }

        /**
         * maxCount
         *
         * @param maxCount  maxCount
         * @return this
         */
        public UnzipOptionBuilder maxCount(int maxCount) {
            this.maxCount$value = maxCount;
            this.maxCount$set = true;
            return this;
        }

        /**
         * maxSize
         *
         * @param maxSize  maxSize
         * @return this
         */
        public UnzipOptionBuilder maxSize(long maxSize) {
            this.maxSize$value = maxSize;
            this.maxSize$set = true;
            return this;
        }

        /**
         * pathLength
         *
         * @param pathLength  pathLength
         * @return this
         */
        public UnzipOptionBuilder pathLength(int pathLength) {
            this.pathLength$value = pathLength;
            this.pathLength$set = true;
            return this;
        }

        /**
         * build
         *
         * @return UnzipOption
         */
        public UnzipOption build() {
            // Any limit not set on the builder falls back to its default: 10000 entries,
            // 4294967296 bytes (4 GiB) in total, or 512 path characters.
            int maxCount$value = this.maxCount$value;
            if (!this.maxCount$set) {
                maxCount$value = UnzipOption.$default$maxCount();
            }
            long maxSize$value = this.maxSize$value;
            if (!this.maxSize$set) {
                maxSize$value = UnzipOption.$default$maxSize();
            }
            int pathLength$value = this.pathLength$value;
            if (!this.pathLength$set) {
                pathLength$value = UnzipOption.$default$pathLength();
            }
            // Every build returns a new instance, so changing one built option through its setters
            // does not affect later builds.
            return new UnzipOption(maxCount$value, maxSize$value, pathLength$value);
        }

        @Override
        public String toString() {
            return "UnzipOption.UnzipOptionBuilder(maxCount$value=" + this.maxCount$value + ", maxSize$value="
                    + this.maxSize$value + ", pathLength$value=" + this.pathLength$value + ")";
        }
    }

    private static int $default$maxCount() {
        return MAX_COUNT;
    }

    /**
     * The size default is a long because 4294967296 exceeds the int range.
     */
    private static long $default$maxSize() {
        return MAX_SIZE;
    }

    private static int $default$pathLength() {
        return PATH_LENGTH;
    }
}
