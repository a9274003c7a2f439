// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): one wheel, or three
// linked wheels where the second and third lists follow the selection above them.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel("options1");
        wheel2 = addWheel("options2");
        wheel3 = addWheel("options3");
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                boolean restore = OptionsPickerView.this.options.restoreItem;
                fillLevel2(restore ? 0 : wheel2.getValue(), restore ? 0 : wheel3.getValue());
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel3(OptionsPickerView.this.options.restoreItem ? 0 : wheel3.getValue());
            }
        });
        setPicker(items1);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        items2 = options2Items;
        items3 = options3Items;
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        setValues(wheel1, texts(items1), options.option1);
        fillLevel2(options.option2, 0);
    }

    private void fillLevel2(int index2, int index3) {
        if (items2 == null) {
            return;
        }
        setValues(wheel2, texts(pick(items2, wheel1.getValue())), index2);
        fillLevel3(index3);
    }

    private void fillLevel3(int index3) {
        if (items3 == null) {
            return;
        }
        setValues(wheel3, texts(pick(pick(items3, wheel1.getValue()), wheel2.getValue())), index3);
    }

    private static <E> List<E> pick(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            // A null item shows here as the text "null" and an Integer as its plain digits, while
            // the library's wheel shows an empty row for null and pads Integers below 10 to two
            // digits.
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void returnData(View v) {
        if (options.optionsSelectListener == null || items1.isEmpty()) {
            return;
        }
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                items2 != null ? wheel2.getValue() : 0,
                items3 != null ? wheel3.getValue() : 0, v);
    }
}
