/*
 * Report ids passed with each reporter's value to DeviceLevelReporter.
 */
package unnamed;

public interface ReportIds {

    int ID_SIX = 6;
    int ID_SEVEN = 7;
    int ID_FIVE = 5;
    int ID_TEN = 10;

    int ID_ECPM_REPORT = 10029;
    int ID_SHOW_COUNT_REPORT = 10030;
}
