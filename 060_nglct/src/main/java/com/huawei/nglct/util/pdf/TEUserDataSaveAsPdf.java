/*
 * Builds a PDF report from a TEPdfUserData container with iText and returns a stream that reads
 * the written file back. A static initialiser picks four shared fonts once and swaps in a Unicode
 * font when the system language is Chinese; every add method draws with those fonts. generatePdf
 * resolves the output path, opens the document and calls the add methods in a fixed order, and
 * each of them skips its section when its field is null. getBufferedImageFromSvg rasterises SVG
 * text with Batik into an image for the container, and generateUserTimeTable builds the user and
 * time rows.
 */
package com.huawei.nglct.util.pdf;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.gvt.renderer.ConcreteImageRendererFactory;
import org.apache.batik.gvt.renderer.ImageRenderer;
import org.apache.batik.gvt.renderer.ImageRendererFactory;
import org.w3c.dom.svg.SVGDocument;

public class TEUserDataSaveAsPdf {

    /**
     * Shared fonts set by the static block below; they start as Latin faces and are replaced only
     * when a Chinese font file is found.
     */
    private static Font fontNormal = null;
    private static Font fontBold = null;
    private static Font fontTitle = null;
    private static Font fontLengend = null;

    /**
     * The resource file name depends on the system language read once at class load, so a later
     * change of language does not change which strings res returns.
     */
    private static final String LOG_SOURCE_FILE = "res" + File.separator + "stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * Supplies the localised labels and prefix used by generateUserTimeTable.
     */
    static TEResourceUtil res = TEResourceUtil.getInstance(LOG_SOURCE_FILE);

    /** 初始化字体 **/
    static {
        fontNormal = FontFactory.getFont("Times-Roman", 12, Font.NORMAL);
        fontBold = FontFactory.getFont("Times-Roman", 12, Font.BOLD);
        fontTitle = FontFactory.getFont(FontFactory.HELVETICA, 20, Font.BOLD);
        fontLengend = FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL);
        try {
            // Only the Chinese language starts the font search; other languages keep the Latin
            // fonts set above.
            if ("zh".equals(TESysManagerBean.getInstance().getlanguage())) {
                String chineseFontPath = "C:\\Windows\\fonts\\SIMHEI.TTF";
                // The Windows path is the default; the os.name prefix selects the Linux or Solaris
                // path instead.
                String osName = System.getProperty("os.name").toLowerCase();

                if (osName.startsWith("linux")) {
                    chineseFontPath = "//usr//share//fonts//truetype//FZSongTi.ttf";
                } else if (osName.startsWith("sunos") || osName.startsWith("solaris")) {
                    chineseFontPath = "//usr//openwin//lib//locale//zh_CN.GB18030"
                            + "//X11//fonts//TrueType//fangsongti.ttf";
                }
                // When the system font is absent, fall back to a font file in the fonts folder
                // under the read-write config directory.
                if (!new File(chineseFontPath).exists()) {
                    TELogFactory.getNormalLogger().error("file not exists,default chineseFontPath = " + chineseFontPath);
                    String rwCfgPathStr = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, "");
                    StringBuffer fileName = new StringBuffer(rwCfgPathStr).append(File.separator).append("fonts").append(File.separator)
                            .append("FZSongTi.ttf");
                    chineseFontPath = fileName.toString();
                }
                if (new File(chineseFontPath).exists()) {
                    // IDENTITY_H encodes text as horizontal Unicode glyph ids, which CJK text
                    // needs.
                    BaseFont bfHei = BaseFont.createFont(chineseFontPath, BaseFont.IDENTITY_H, false);
                    fontNormal = new Font(bfHei, 12);

                    bfHei = BaseFont.createFont(chineseFontPath, BaseFont.IDENTITY_H, false);
                    fontBold = new Font(bfHei, 12);

                    // All four fonts use this one base font and differ only in size: 12 for body
                    // and keys, 20 for the title, 8 for the legend.
                    fontTitle = new Font(bfHei, 20);

                    fontLengend = new Font(bfHei, 8);
                } else {
                    TELogFactory.getNormalLogger().error("file not exists,chineseFontPath = " + chineseFontPath);
                }

            }
        } catch (Exception e) {
            // Any failure while loading the font is only logged; the fonts keep the values they
            // held before the error.
            TELogFactory.getNormalLogger().error("initFontfailed" + e.getMessage());

        }
    }

    /**
     * 构造函数.
     */
    private TEUserDataSaveAsPdf() {

    }

    /**
     * 从字符串中解析SVG并获取BufferedImage内容.
     *
     * @param imgData
     *            imgData
     *
     * @return BufferedImage
     *
     * @throws IOException
     *             IOException
     */
    public static BufferedImage getBufferedImageFromSvg(String imgData, int width, int height) throws IOException {

        // 用于把svg文件提取为BufferedImage
        SAXSVGDocumentFactory df = new SAXSVGDocumentFactory("org.apache.xerces.parsers.SAXParser");
        SVGDocument documentSvg = df.createSVGDocument("", new StringReader(imgData));

        ImageRendererFactory rendererFactory = new ConcreteImageRendererFactory();
        ImageRenderer renderer = rendererFactory.createStaticImageRenderer();

        // 构建场景图
        GVTBuilder builder = new GVTBuilder();
        BridgeContext ctx = new BridgeContext(new UserAgentAdapter());
        // STATIC state builds the graphics tree without scripting or animation support, which is
        // enough for a one-off raster.
        ctx.setDynamicState(BridgeContext.STATIC);

        GraphicsNode rootNode = builder.build(ctx, documentSvg);

        renderer.setTree(rootNode);

        // The document size comes from the SVG's own width and height, known only after the build,
        // and is the base for both scale factors.
        float docWidth = (float) ctx.getDocumentSize().getWidth();
        float docHeight = (float) ctx.getDocumentSize().getHeight();

        // Each axis is scaled on its own, so the drawing is stretched to fill width by height and
        // its aspect ratio is not kept; e.g. a 200x100 SVG asked for at 400x400 gets xscale 2 and
        // yscale 4.
        float xscale = (width / docWidth);
        float yscale = (height / docHeight);

        AffineTransform px = AffineTransform.getScaleInstance(xscale, yscale);

        float x = 0f;
        float y = 0f;
        // Centring offsets in SVG units; since width/xscale equals docWidth, these scales make tx
        // and ty zero, e.g. (400/2 - 200)/2 = 0.
        double tx = x + (width / xscale - docWidth) / 2;
        double ty = y + (height / yscale - docHeight) / 2;

        px.translate(tx, ty);

        // The offscreen buffer is allocated at the requested pixel size before painting, so that
        // repaint draws the whole scaled scene into it.
        renderer.updateOffScreen(width, height);
        renderer.setTree(rootNode);
        renderer.setTransform(px);
        renderer.repaint(new Rectangle(0, 0, width, height));
        // The result is the renderer's offscreen buffer that now holds the painted image.
        return renderer.getOffScreen();

    }

    /**
     * 生成PDF文件.
     *
     * @param userData
     *            userData
     *
     * @return BufferedInputStream
     */
    public static BufferedInputStream generatePdf(TEPdfUserData userData) {
        TELogFactory.getNormalLogger().debug("TEUserDataSaveAsPdf generatePdf begin!");

        // Reports go under the bundle's read-write config folder unless a user writable folder is
        // set, in which case the common file folder is used.
        String rwCfgPathStr = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, "");
        if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
            rwCfgPathStr = TESystemUtil.getUserSpecifedCommonFileDir();
        }

        /* 将整个图表保存为pdf文件 */
        StringBuffer fileName = new StringBuffer(rwCfgPathStr).append(File.separator).append("report").append(File.separator)
                .append(userData.getFileName()).append(".pdf");
        // The path is base/report/fileName.pdf; an existing file of that name is marked for
        // deletion when the JVM exits, not removed now.
        File file = new File(fileName.toString());
        if (file.exists()) {
            file.deleteOnExit();
        }
        // the report folder is not made at start when the writable folder is the user's
        file.getParentFile().mkdirs();
        // A failure to create the file is only logged; the FileOutputStream below then creates or
        // fails on its own.
        try {
            file.createNewFile();
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("Create file fail!", e);
        }

        try {

            FileOutputStream output = new FileOutputStream(TESystemUtil.getCanonicalizedPath(file));

            // 创建PDF文件
            Document document = new Document();
            // The writer must be bound to the document before open, and open must come before any
            // add.
            PdfWriter writer = PdfWriter.getInstance(document, output);
            // Sections go top to bottom as title, user and time, key-value tables, plain tables,
            // image, legend; each is skipped when its field is null.
            document.open();

            // 添加标题
            addTitle(document, userData);

            // 添加文本1
            addUserAndTime(document, userData);

            // 添加文本2
            addKeyValueTableList(document, userData);

            // 添加文本3
            addNormalTableList(document, userData);

            // 添加图片
            addImg(document, userData);

            // 添加图表的拆分图例显示
            addLegend(document, userData);

            // 关闭document
            document.close();
            // 关闭writer
            writer.close();
            // 关闭输出流
            output.close();

        } catch (Exception e) {
            // Any error while building the document is logged and null is returned, so callers
            // must handle a null result.
            TELogFactory.getNormalLogger().error("initPdfFile fail!", e);
            return null;
        }
        TELogFactory.getNormalLogger().debug("TEUserDataSaveAsPdf generatePdf end!");

        BufferedInputStream bi = null;
        try {
            // The caller receives a stream over the finished file and must close it; if the file
            // cannot be opened, the error is logged and null is returned.
            bi = new BufferedInputStream(new FileInputStream(TESystemUtil.getCanonicalizedPath(file)));
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("find pdf file fail!");
        }
        return bi;

    }

    /**
     * Scales the image so its width equals the space between the margins, using one factor for
     * both sides to keep its aspect ratio.
     */
    private static void addImg(Document document, TEPdfUserData userData) throws DocumentException, IOException {
        // 添加图片
        if (null != userData.getImg()) {
            // Transparent pixels of the AWT image are painted white.
            Image img = com.lowagie.text.Image.getInstance(userData.getImg(), Color.WHITE);
            // 获取当前pdf的边距，页面宽度等
            float width = document.getPageSize().getWidth();
            float pageWidth = width - document.rightMargin() - document.leftMargin();
            // E.g. a 595-point page with 36-point margins leaves 523; a 1046-pixel-wide image
            // gives percent 0.5 and is drawn 523 wide at half its height. Narrower images are
            // enlarged the same way.
            float percent = pageWidth / img.getWidth();
            img.scaleAbsolute(img.getWidth() * percent, img.getHeight() * percent); // 按页面宽度等比例缩放
            document.add(img);
        }
    }

    /**
     * Centred title in the 20-point font, with 50 points of space above it and 10 below.
     */
    private static void addTitle(Document document, TEPdfUserData userData) throws DocumentException {
        // 添加标题
        if (null != userData.getTitle()) {
            Paragraph paragraphTitle = new Paragraph(userData.getTitle(), fontTitle);
            paragraphTitle.setSpacingBefore(50f);
            paragraphTitle.setSpacingAfter(10f);
            paragraphTitle.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraphTitle);
        }
    }

    /**
     * The legend comes last, after the image, as a plain paragraph in the 8-point font.
     */
    private static void addLegend(Document document, TEPdfUserData userData) throws DocumentException {
        if (null != userData.getLengend()) {
            Paragraph paragraphLengend = new Paragraph(userData.getLengend(), fontLengend);
            document.add(paragraphLengend);
        }

    }

    /**
     * Each map in the list becomes its own borderless two-column table with 10 points of space
     * before it: bold key on the left, value on the right, in the map's iteration order.
     */
    private static void addKeyValueTableList(Document document, TEPdfUserData userData) throws DocumentException {
        if (null != userData.getKeyValueTables()) {
            ListIterator<LinkedHashMap<String, String>> iter = userData.getKeyValueTables().listIterator();

            while (iter.hasNext()) {
                LinkedHashMap<String, String> keyValueMap = iter.next();
                PdfPTable table = new PdfPTable(2); // 参数表示表格有两列
                table.setSpacingBefore(10f);
                table.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.getDefaultCell().setBorder(0);
                // Relative widths: the key column takes 30% of the table width and the value
                // column 70%.
                table.setWidths(new int[] { 30, 70 });
                Iterator<Map.Entry<String, String>> it = keyValueMap.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    PdfPCell cell = new PdfPCell(new Phrase(entry.getKey(), fontBold));
                    cell.setBorderWidth(0);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase(entry.getValue(), fontNormal));
                    cell.setBorderWidth(0);
                    table.addCell(cell);
                }
                document.add(table);
            }

        }
    }

    /**
     * Builds one right-aligned table exactly 300 points wide for the user and time rows; locking
     * the width makes iText use this total width rather than a share of the page.
     */
    private static void addUserAndTime(Document document, TEPdfUserData userData) throws DocumentException {
        // 添加用户和时间
        if (null != userData.getUserTimeMap()) {
            // 对齐
            PdfPTable infoTable = new PdfPTable(2); // 参数表示表格有两列

            infoTable.setSpacingBefore(10f);
            infoTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            infoTable.getDefaultCell().setBorder(0);
            infoTable.setTotalWidth(300f);
            infoTable.setLockedWidth(true);

            Iterator<Map.Entry<String, String>> it = userData.getUserTimeMap().entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                PdfPCell cell = new PdfPCell(new Phrase(entry.getKey(), fontBold));
                cell.setBorderWidth(0);
                // Keys are right-aligned so that each label ends flush against its value.
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                infoTable.addCell(cell);
                cell = new PdfPCell(new Phrase(entry.getValue(), fontNormal));
                cell.setBorderWidth(0);
                infoTable.addCell(cell);
            }

            document.add(infoTable);
        }
    }

    /**
     * Each non-null, non-empty table becomes a borderless table whose column count comes from its
     * first row; null or empty tables are skipped.
     */
    private static void addNormalTableList(Document document, TEPdfUserData userData) throws DocumentException {
        if (null != userData.getNormalTables()) {
            ListIterator<ArrayList<ArrayList<String>>> it = userData.getNormalTables().listIterator();
            while (it.hasNext()) {
                ArrayList<ArrayList<String>> oneTable = it.next();
                if (null != oneTable && !oneTable.isEmpty()) {
                    int tableColume = oneTable.get(0).size();
                    PdfPTable table = new PdfPTable(tableColume); // 列数取自第一行数据
                    table.setSpacingBefore(10f);
                    table.setHorizontalAlignment(Element.ALIGN_LEFT);
                    table.getDefaultCell().setBorder(0);
                    int tableSize = oneTable.size();
                    for (int index = 0; index < tableSize; index++) {
                        ArrayList<String> rowData = oneTable.get(index);
                        ListIterator<String> rowDataIt = rowData.listIterator();
                        // Cells are added in row order and iText wraps them into rows by column
                        // count alone, so a row longer or shorter than the first shifts every
                        // later cell; e.g. with 3 columns, a 2-cell row puts the next row's first
                        // cell in the third column.
                        while (rowDataIt.hasNext()) {
                            String data = rowDataIt.next();
                            PdfPCell cell = new PdfPCell(new Phrase(data, fontNormal));
                            cell.setBorderWidth(0);
                            table.addCell(cell);
                        }
                    }

                    // 将表格加入到Document对象中
                    document.add(table);
                }
            }

        }
    }

    /**
     * 生成pdf中的用户和时间信息
     * @param nmUserName 用户名
     * @return map
     */
    public static LinkedHashMap<String, String> generateUserTimeTable(String nmUserName){
        // Insertion order fixes the printed order: the user row first, then the time row.
        LinkedHashMap<String, String> userTimeMap = new LinkedHashMap<String, String>();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String userName = nmUserName;
        // A null or empty name falls back to the user held by TESysManagerBean.
        if (null == userName || "".equals(userName)) {
            userName = TESysManagerBean.getInstance().getSysUser();
        }
        // Each value is prefixed with the TE_LOG_SEMICOLON resource string; the keys are the
        // localised PRINT_USER and PRINT_TIME strings.
        userName = res.getString("TE_LOG_SEMICOLON") + userName;
        userTimeMap.put(res.getString("PRINT_USER"), userName);
        // The time is the local time of the call, formatted with a 24-hour clock down to seconds.
        userTimeMap.put(res.getString("PRINT_TIME"), res.getString("TE_LOG_SEMICOLON") + dateFormat.format(new Date()));
        return userTimeMap;

    }

}
