/*
 * Data bean for popup statistics: four public string fields, each mapped by AutoSensorsField to
 * the snake_case key shown.
 */
package unnamed;

import com.syvetor.business.statistics.AutoSensorsField;
import com.syvetor.business.statistics.SensorsBean;

public class PopStatistics extends SensorsBean {
    @AutoSensorsField("pop_title")
    public String popTitle;//弹窗 标题

    @AutoSensorsField("pop_button_element")
    public String popButtonElement;//按钮元素

    @AutoSensorsField("pop_id")
    public String popId;

    @AutoSensorsField("action")
    public String action;
}
