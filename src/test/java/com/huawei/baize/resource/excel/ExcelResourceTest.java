/*
 * Tests the Excel and CSV bean mapping through the annotated Device bean, whose Column annotations
 * give each property a head name and an order. One test writes a workbook with POI and reads rows
 * back through readRow, which combines the column definitions derived from Device with
 * PoiExcelReader's cell conversion. The others run the CSV importer and the single-sheet exporter,
 * both built from annotation configs. Together they show typed cells becoming int, double and
 * boolean, text that cannot be parsed raising an error, dates handled with the DateTimeFormat
 * pattern, and exported columns placed by order.
 */
package com.huawei.baize.resource.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.baize.base.exception.BaizeRuntimeException;
import com.huawei.baize.resource.excel.annotation.Column;
import com.huawei.baize.resource.excel.annotation.DateTimeFormat;
import com.huawei.baize.resource.excel.model.conf.AnnoBeanExportConf;
import com.huawei.baize.resource.excel.model.conf.AnnoBeanImportConf;
import com.huawei.baize.resource.excel.model.conf.FailFastOption;
import com.huawei.baize.resource.excel.model.definition.ColumnDefinition;
import com.huawei.baize.resource.excel.model.definition.SheetDefinition;
import com.huawei.baize.resource.excel.rw.PoiExcelReader;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelResourceTest {
    @TempDir
    Path dir;

    @Test
    void workbookReadsBackIntoAnnotatedBeans() throws Exception {
        Path file = dir.resolve("devices.xlsx");
        try (Workbook wb = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(file)) {
            Sheet sheet = wb.createSheet("Sheet1");
            // The head row names four columns; Installed is left out, so readRow skips that
            // property.
            row(sheet, 0, "Managed", "Name", "Ports", "Load");
            // A null value skips cell 0, so the boolean cell can be created there below; ports and
            // load get numeric cells.
            Row good = row(sheet, 1, null, "ne-1");
            good.createCell(0).setCellValue(true);
            good.createCell(2).setCellValue(48);
            good.createCell(3).setCellValue(0.25);
            // Row 2 holds only text cells, and Ports gets many, which cannot become an int.
            row(sheet, 2, "false", "ne-2", "many", "0.5");
            wb.write(out);
        }

        try (Workbook wb = WorkbookFactory.create(file.toFile())) {
            Sheet sheet = wb.getSheetAt(0);
            Device device = readRow(sheet, 1);
            assertEquals("ne-1", device.getName());
            assertEquals(48, device.getPorts());
            assertEquals(0.25, device.getLoad());
            assertTrue(device.isManaged());

            // Converting the text many for the int Ports property raises NumberFormatException out
            // of readRow.
            assertThrows(NumberFormatException.class, () -> readRow(sheet, 2));
        }
    }

    @Test
    void csvImportParsesAnnotatedDateAndFailsOnBadDate() throws Exception {
        AnnoBeanImportConf conf = new AnnoBeanImportConf();
        conf.setBeanClass(Device.class);
        // With CONVERT_ERROR set to fail fast, the bad date below ends the import with an
        // exception.
        conf.setFailFastOptions(FailFastOption.CONVERT_ERROR);
        BeanImportSingleCsv importer = BeanImportSingleCsv.ofAnnoConf(conf);

        Path good = dir.resolve("good.csv");
        // The file starts with a UTF-8 byte order mark, yet the first header must still match Name
        // for the name to be read.
        Files.write(good, ("\ufeffName,Ports,Installed\nne-1,48,2024-03-01 08:30\n").getBytes(StandardCharsets.UTF_8));
        List<Object> beans = new ArrayList<>(importer.importBeans(good));
        assertEquals(1, beans.size());
        Device device = (Device) beans.get(0);
        assertEquals("ne-1", device.getName());
        assertEquals(48, device.getPorts());
        assertEquals(LocalDateTime.of(2024, 3, 1, 8, 30), device.getInstalled());

        Path bad = dir.resolve("bad.csv");
        Files.write(bad, "Name,Ports,Installed\nne-2,8,2024-13-01 08:30\n".getBytes(StandardCharsets.UTF_8));
        BaizeRuntimeException e = assertThrows(BaizeRuntimeException.class, () -> importer.importBeans(bad));
        // The message reports column-index 5, the order given to Installed, although Installed is
        // the file's third column.
        assertTrue(e.getMessage().startsWith("[CONVERT_ERROR][column-index:5]"), e.getMessage());
    }

    @Test
    void annotatedBeansExportToWorkbook() throws Exception {
        Device device = new Device();
        device.setName("ne-1");
        device.setPorts(48);
        device.setInstalled(LocalDateTime.of(2024, 3, 1, 8, 30));
        AnnoBeanExportConf conf = new AnnoBeanExportConf();
        conf.setBeanClass(Device.class);
        // Only name, ports and installed are set; load and managed keep their default zero and
        // false.
        Path file = BeanExportSingleSheetExcel.ofAnnoConf(conf).exportBeans(List.of(device), dir.resolve("out.xlsx"));

        try (Workbook wb = WorkbookFactory.create(file.toFile())) {
            Row head = wb.getSheetAt(0).getRow(0);
            Row row = wb.getSheetAt(0).getRow(1);
            assertEquals("Name", head.getCell(0).getStringCellValue());
            // Columns are laid out by order, 1 to 5 at indexes 0 to 4, so Installed, with order 5,
            // lands at index 4.
            assertEquals("Installed", head.getCell(4).getStringCellValue());
            assertEquals("ne-1", row.getCell(0).getStringCellValue());
            assertEquals(48, row.getCell(1).getNumericCellValue());
            // The date is written as text in the yyyy-MM-dd HH:mm pattern, not as a date cell.
            assertEquals("2024-03-01 08:30", row.getCell(4).getStringCellValue());
        }
    }

    /**
     * Creates a row with a text cell for each non-null value; a null leaves that index without a
     * cell so the caller can add a typed one.
     */
    private static Row row(Sheet sheet, int index, String... values) {
        Row row = sheet.createRow(index);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                row.createCell(i).setCellValue(values[i]);
            }
        }
        return row;
    }

    /** Reads a row into a Device: the head row names the annotated columns, PoiExcelReader types each cell. */
    private static Device readRow(Sheet sheet, int rowIndex) throws Exception {
        AnnoBeanImportConf conf = new AnnoBeanImportConf();
        conf.setBeanClass(Device.class);
        Map<String, Integer> heads = new HashMap<>();
        // Head names map to their column index, so each property finds its cell by name whatever
        // the column order.
        sheet.getRow(0).forEach(cell -> heads.put(cell.getStringCellValue(), cell.getColumnIndex()));
        Device device = new Device();
        for (ColumnDefinition colDef : SheetDefinition.fromAnnoBean(conf).getColumnDefs()) {
            Integer index = heads.get(colDef.getHeadName());
            // Properties with no head in the sheet, Installed here, are skipped and keep their
            // default value.
            if (index != null) {
                Cell cell = sheet.getRow(rowIndex).getCell(index);
                // The property type's class name and the cell type's name choose the conversion:
                // for Ports, int and NUMERIC turn the cell's 48.0 into 48 for the setter.
                Object value = PoiExcelReader.cellValueToObj(cell, colDef.getPd().getPropertyType().getName(),
                    cell.getCellType().name());
                colDef.getPd().getWriteMethod().invoke(device, value);
            }
        }
        return device;
    }

    /**
     * Bean used by the reads, the import and the export alike; its order values fix the exported
     * column positions.
     */
    public static class Device {
        @Column(name = "Name", order = 1)
        private String name;

        @Column(name = "Ports", order = 2)
        private int ports;

        @Column(name = "Load", order = 3)
        private double load;

        @Column(name = "Managed", order = 4)
        private boolean managed;

        /**
         * Installed is parsed and written with this pattern, in UTC.
         */
        @Column(name = "Installed", order = 5)
        @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm", zoneId = "UTC")
        private LocalDateTime installed;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPorts() {
            return ports;
        }

        public void setPorts(int ports) {
            this.ports = ports;
        }

        public double getLoad() {
            return load;
        }

        public void setLoad(double load) {
            this.load = load;
        }

        public boolean isManaged() {
            return managed;
        }

        public void setManaged(boolean managed) {
            this.managed = managed;
        }

        public LocalDateTime getInstalled() {
            return installed;
        }

        public void setInstalled(LocalDateTime installed) {
            this.installed = installed;
        }
    }
}
