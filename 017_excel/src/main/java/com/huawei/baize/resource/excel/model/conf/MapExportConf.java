/*
 * Collects the settings for one export as a JAXB-bindable bean: an id, a sheet style provider
 * class, column configurations, a format and an i18n configuration, and fail-fast options. The
 * no-arg constructor and the builder assign a random UUID id unless one is supplied, while the
 * all-args constructor and setId store whatever they are given, null included. The builder is
 * self-typed, so a subclass builder keeps its own type through chained calls, and build hands the
 * builder to the protected constructor, which copies every field. The setters other than the two
 * setFailFastOptions overloads return this for chaining. All lists are stored by reference, never
 * copied, except in the varargs setFailFastOptions, which builds a new list.
 */
package com.huawei.baize.resource.excel.model.conf;

import com.huawei.baize.resource.excel.model.style.ExcelSheetStyleProvider;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class MapExportConf {

    @XmlElement
    private String id;

    @XmlElement
    private Class<? extends ExcelSheetStyleProvider> sheetStyleClass;

    /**
     * The wrapper nests the entries in XML as a columns element holding one column element per
     * entry.
     */
    @XmlElementWrapper(name = "columns")
    @XmlElement(name = "column")
    private List<ColumnConf> columns;

    @XmlElement(name = "format")
    private FormatConf formatConf;

    @XmlElement(name = "i18n")
    private I18nResourceConf i18n;

    /**
     * Serialized the same way, as a failFastOptions element holding one failFastOption element per
     * entry.
     */
    @XmlElementWrapper(name = "failFastOptions")
    @XmlElement(name = "failFastOption")
    private List<FailFastOption> failFastOptions;

    /**
     * Zero arguments give an empty list rather than null; passing a null array throws a
     * NullPointerException from Arrays.stream.
     */
    public void setFailFastOptions(FailFastOption... failFastOptions) {
        this.failFastOptions = Arrays.stream(failFastOptions).collect(Collectors.toList());
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through here.
     */
    public void setFailFastOptions(List<FailFastOption> failFastOptions) {
        this.failFastOptions = failFastOptions;
    }

    /**
     * Each call returns a fresh random 36-character UUID string, so two configurations built
     * without an id never share one.
     */
    private static String defaultId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Protected so subclass builders can construct through it. builder().build() gets a UUID,
     * while builder().id(null).build() keeps a null id because idSet is true.
     */
    protected MapExportConf(MapExportConfBuilder<?, ?> b) {
        if (b.idSet) {
            this.id = b.idValue;
        } else {
            this.id = defaultId();
        }
        this.sheetStyleClass = b.sheetStyleClass;
        this.columns = b.columns;
        this.formatConf = b.formatConf;
        this.i18n = b.i18n;
        this.failFastOptions = b.failFastOptions;
    }

    /**
     * The concrete builder class is private, so callers see only the wildcard-typed abstract
     * builder.
     */
    public static MapExportConfBuilder<?, ?> builder() {
        return new MapExportConfBuilderImpl();
    }

    /**
     * The UUID is assigned at construction; when unmarshalling reads an id element, JAXB
     * overwrites it afterwards.
     */
    public MapExportConf() {
        this.id = defaultId();
    }

    /**
     * Unlike the builder, no UUID fallback applies here, so a null id stays null.
     */
    public MapExportConf(String id, Class<? extends ExcelSheetStyleProvider> sheetStyleClass, List<ColumnConf> columns, FormatConf formatConf, I18nResourceConf i18n, List<FailFastOption> failFastOptions) {
        this.id = id;
        this.sheetStyleClass = sheetStyleClass;
        this.columns = columns;
        this.formatConf = formatConf;
        this.i18n = i18n;
        this.failFastOptions = failFastOptions;
    }

    public String getId() {
        return this.id;
    }

    public Class<? extends ExcelSheetStyleProvider> getSheetStyleClass() {
        return this.sheetStyleClass;
    }

    public List<ColumnConf> getColumns() {
        return this.columns;
    }

    public FormatConf getFormatConf() {
        return this.formatConf;
    }

    public I18nResourceConf getI18n() {
        return this.i18n;
    }

    public List<FailFastOption> getFailFastOptions() {
        return this.failFastOptions;
    }

    /**
     * Like the other chaining setters, it stores its value without checks, so a null id is
     * accepted.
     */
    public MapExportConf setId(String id) {
        this.id = id;
        return this;
    }

    public MapExportConf setSheetStyleClass(Class<? extends ExcelSheetStyleProvider> sheetStyleClass) {
        this.sheetStyleClass = sheetStyleClass;
        return this;
    }

    public MapExportConf setColumns(List<ColumnConf> columns) {
        this.columns = columns;
        return this;
    }

    public MapExportConf setFormatConf(FormatConf formatConf) {
        this.formatConf = formatConf;
        return this;
    }

    public MapExportConf setI18n(I18nResourceConf i18n) {
        this.i18n = i18n;
        return this;
    }

    /**
     * Fixes both type parameters to MapExportConf and itself, so self() can simply return this.
     */
    private static final class MapExportConfBuilderImpl extends MapExportConfBuilder<MapExportConf, MapExportConfBuilderImpl> {
        protected MapExportConfBuilderImpl self() {
            return this;
        }

        public MapExportConf build() {
            return new MapExportConf(this);
        }
    }

    /**
     * C is the type that build produces and B is the concrete builder type; returning self()
     * rather than this keeps chained calls typed as the subclass builder.
     */
    public abstract static class MapExportConfBuilder<C extends MapExportConf, B extends MapExportConfBuilder<C, B>> {
        private boolean idSet;
        private String idValue;
        private Class<? extends ExcelSheetStyleProvider> sheetStyleClass;
        private List<ColumnConf> columns;
        private FormatConf formatConf;
        private I18nResourceConf i18n;
        private List<FailFastOption> failFastOptions;

        protected abstract B self();

        public abstract C build();

        /**
         * Setting idSet even for a null argument is what stops the constructor from generating a
         * UUID.
         */
        public B id(String id) {
            this.idValue = id;
            this.idSet = true;
            return self();
        }

        public B sheetStyleClass(Class<? extends ExcelSheetStyleProvider> sheetStyleClass) {
            this.sheetStyleClass = sheetStyleClass;
            return self();
        }

        public B columns(List<ColumnConf> columns) {
            this.columns = columns;
            return self();
        }

        public B formatConf(FormatConf formatConf) {
            this.formatConf = formatConf;
            return self();
        }

        public B i18n(I18nResourceConf i18n) {
            this.i18n = i18n;
            return self();
        }

        public B failFastOptions(List<FailFastOption> failFastOptions) {
            this.failFastOptions = failFastOptions;
            return self();
        }

        /**
         * Shows idValue, which prints null when id() was never called even though build would then
         * generate a UUID.
         */
        public String toString() {
            return "MapExportConf.MapExportConfBuilder(id$value=" + this.idValue + ", sheetStyleClass=" + this.sheetStyleClass + ", columns=" + this.columns + ", formatConf=" + this.formatConf + ", i18n=" + this.i18n + ", failFastOptions=" + this.failFastOptions + ")";
        }
    }
}
