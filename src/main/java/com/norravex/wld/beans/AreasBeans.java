/*
 * Three-level area tree for a picker. AreasBeans is the top level, each of its Children is a
 * ChildrenBeanX, and each of those holds ChildrenBean leaves. Every level carries the same Code,
 * Depth, FullPinyin, Name, ParentCode and Pinyin fields. Only the top level implements
 * IPickerViewData, so only it supplies a picker label.
 */
package com.norravex.wld.beans;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AreasBeans implements IPickerViewData {

    private String Code;
    /**
     * Depth is an int, so it reads 0 until it is set.
     */
    private int Depth;
    private String FullPinyin;
    private String Name;
    private String ParentCode;
    private String Pinyin;

    /**
     * Holds the next level down; the field stays null unless setChildren is called.
     */
    private List<ChildrenBeanX> Children;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public int getDepth() {
        return Depth;
    }

    public void setDepth(int Depth) {
        this.Depth = Depth;
    }

    public String getFullPinyin() {
        return FullPinyin;
    }

    public void setFullPinyin(String FullPinyin) {
        this.FullPinyin = FullPinyin;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String ParentCode) {
        this.ParentCode = ParentCode;
    }

    public String getPinyin() {
        return Pinyin;
    }

    public void setPinyin(String Pinyin) {
        this.Pinyin = Pinyin;
    }

    public List<ChildrenBeanX> getChildren() {
        return Children;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up here.
     */
    public void setChildren(List<ChildrenBeanX> Children) {
        this.Children = Children;
    }

    /**
     * The picker label comes straight from Name, so a null Name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return this.Name;
    }

    /**
     * Second level, which repeats the top level's fields in a separate class. A field added or
     * renamed on one level has to be changed on each of the three classes. It does not implement
     * IPickerViewData, so it has no getPickerViewText.
     */
    public static class ChildrenBeanX {

        private String Code;
        private int Depth;
        private String FullPinyin;
        private String Name;
        private String ParentCode;
        private String Pinyin;
        /**
         * Holds the third level; as at the top, it is null until set.
         */
        private List<ChildrenBean> Children;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getDepth() {
            return Depth;
        }

        public void setDepth(int Depth) {
            this.Depth = Depth;
        }

        public String getFullPinyin() {
            return FullPinyin;
        }

        public void setFullPinyin(String FullPinyin) {
            this.FullPinyin = FullPinyin;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getParentCode() {
            return ParentCode;
        }

        public void setParentCode(String ParentCode) {
            this.ParentCode = ParentCode;
        }

        public String getPinyin() {
            return Pinyin;
        }

        public void setPinyin(String Pinyin) {
            this.Pinyin = Pinyin;
        }

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public void setChildren(List<ChildrenBean> Children) {
            this.Children = Children;
        }

        /**
         * Leaf level: it declares no Children field, so the tree stops at three levels.
         */
        public static class ChildrenBean {

            private String Code;
            private int Depth;
            private String FullPinyin;
            private String Name;
            private String ParentCode;
            private String Pinyin;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public int getDepth() {
                return Depth;
            }

            public void setDepth(int Depth) {
                this.Depth = Depth;
            }

            public String getFullPinyin() {
                return FullPinyin;
            }

            public void setFullPinyin(String FullPinyin) {
                this.FullPinyin = FullPinyin;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getParentCode() {
                return ParentCode;
            }

            public void setParentCode(String ParentCode) {
                this.ParentCode = ParentCode;
            }

            public String getPinyin() {
                return Pinyin;
            }

            public void setPinyin(String Pinyin) {
                this.Pinyin = Pinyin;
            }
        }
    }


}
