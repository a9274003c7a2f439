/*
 * Shared keys and sizes used across the app. IMAGES, IMAGE_SIZE and STATUS serve as the intent
 * extra names when FinshInstallTaskAdapter opens the image viewer.
 */
package com.norravex.wld.constant;

/**
 * 常量
 */
public interface Constant  {

    int DEFUALT_SIZE = 20;
    int FIRST_SIZE = 1;

    String DATA = "data";
    String URL = "url";
    String PERSON = "person";

    String NAME = "name";

    String TASKID = "TASKID";
    String DEMANDID = "DEMANDID ";
    String PRICE = "PRICE";

    String TITLE = "title";
    String FILE = "File";
    String ISFILE = "isFile";
    //任务类型
    String TASK = "task";
    String BEGIN = "begin";
    String END = "end";

    String WX_PAY = "wx_pay";
    String WX_FILED = "wx_filed";
    String ID = "id";

    String COUNT = "count";

    String IMAGES = "images";

    /**
     * Despite the name, FinshInstallTaskAdapter puts the tapped picture's index under this key,
     * not a size.
     */
    String IMAGE_SIZE = "image_size";

    String STATUS = "status";

    String WORK = "work";

    String HOME = "home";

}
