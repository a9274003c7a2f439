/*
 * Detail view of one demand, with nested lists of tasks, capitals and files, that can travel
 * between Android components as a Parcel. Each Parcelable type writes its fields in writeToParcel
 * and reads them back in the same order and with the same types in its Parcel constructor, and its
 * CREATOR calls that constructor. Nested lists are written with writeTypedList and rebuilt with
 * createTypedArrayList and the element type's CREATOR. This lets the whole tree of TasksBean,
 * BFilesObjectBean, ProcessFollowObjBean, CapitalsBean and FilesObjBean round-trip in one pass.
 * Outside the Parcel path, no class here has setters, so fields are filled externally.
 */
package com.norravex.wld.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DemandInfoResponse implements Parcelable {
    private String id;
    private String number;
    private String title;
    private String typeDesc;
    private String categoryName;
    private String makerName;
    private String remark;
    /**
     * price is a double and process an int; they go through writeDouble/readDouble and
     * writeInt/readInt, so changing either type means changing both methods together.
     */
    private double price;
    private int process;
    private String createTimeFormat;
    private int state;
    private String stateDesc;
    /**
     * The three lists may be null: writeTypedList records a null list as a negative length and
     * createTypedArrayList turns that back into null, so null survives the round trip rather than
     * becoming an empty list.
     */
    private List<TasksBean> tasks;
    private List<CapitalsBean> capitals;
    private List<FilesObjBean> filesObj;

    /**
     * Leaves every field at null, 0 or false; within this class, only the Parcel constructor fills
     * them.
     */
    public DemandInfoResponse() {
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMakerName() {
        return makerName;
    }

    public String getRemark() {
        return remark;
    }

    public double getPrice() {
        return price;
    }

    public int getProcess() {
        return process;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public List<CapitalsBean> getCapitals() {
        return capitals;
    }

    public List<FilesObjBean> getFilesObj() {
        return filesObj;
    }

    /**
     * Returns 0 because no value written below is a file descriptor, so no special marshalling
     * flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor: id, number, title, typeDesc,
        // categoryName, makerName, remark, price, process, createTimeFormat, state, stateDesc,
        // then tasks, capitals and filesObj. Inserting or reordering one write without the
        // matching read shifts every later value, for example a string being read where a double
        // was written.
        dest.writeString(this.id);
        dest.writeString(this.number);
        dest.writeString(this.title);
        dest.writeString(this.typeDesc);
        dest.writeString(this.categoryName);
        dest.writeString(this.makerName);
        dest.writeString(this.remark);
        dest.writeDouble(this.price);
        dest.writeInt(this.process);
        dest.writeString(this.createTimeFormat);
        dest.writeInt(this.state);
        dest.writeString(this.stateDesc);
        // Each list element is written through its own writeToParcel, so every nested bean must
        // also keep its writes and reads in step.
        dest.writeTypedList(this.tasks);
        dest.writeTypedList(this.capitals);
        dest.writeTypedList(this.filesObj);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; code outside the class reaches
     * it through CREATOR.
     */
    protected DemandInfoResponse(Parcel in) {
        this.id = in.readString();
        this.number = in.readString();
        this.title = in.readString();
        this.typeDesc = in.readString();
        this.categoryName = in.readString();
        this.makerName = in.readString();
        this.remark = in.readString();
        this.price = in.readDouble();
        this.process = in.readInt();
        this.createTimeFormat = in.readString();
        this.state = in.readInt();
        this.stateDesc = in.readString();
        // Each list is rebuilt by the element class's CREATOR; passing a different CREATOR would
        // parse the bytes as the wrong type.
        this.tasks = in.createTypedArrayList(TasksBean.CREATOR);
        this.capitals = in.createTypedArrayList(CapitalsBean.CREATOR);
        this.filesObj = in.createTypedArrayList(FilesObjBean.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR by name to unmarshal the class; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<DemandInfoResponse> CREATOR = new Parcelable.Creator<DemandInfoResponse>() {
        @Override
        public DemandInfoResponse createFromParcel(Parcel source) {
            return new DemandInfoResponse(source);
        }

        @Override
        public DemandInfoResponse[] newArray(int size) {
            return new DemandInfoResponse[size];
        }
    };

    /**
     * One task inside a demand, with its own file list and progress-follow list; it is parcelled
     * as an element of the outer tasks list and nests two more typed lists itself.
     */
    public static class TasksBean implements Parcelable {
        private String id;
        private int state;
        private int process;
        private String bmakerName;
        private String bmakerUserName;
        private String bCreateTimeDesc;
        private String bStateDesc;
        private List<BFilesObjectBean> bFilesObject;
        private List<ProcessFollowObjBean> processFollowObj;

        public TasksBean() {
        }

        public String getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public int getProcess() {
            return process;
        }

        public String getBmakerName() {
            return bmakerName;
        }

        public String getBmakerUserName() {
            return bmakerUserName;
        }

        public String getBCreateTimeDesc() {
            return bCreateTimeDesc;
        }

        public String getBStateDesc() {
            return bStateDesc;
        }

        public List<BFilesObjectBean> getBFilesObject() {
            return bFilesObject;
        }

        public List<ProcessFollowObjBean> getProcessFollowObj() {
            return processFollowObj;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order: id, state, process, four strings, then bFilesObject and processFollowObj; the
            // constructor below reads the same sequence.
            dest.writeString(this.id);
            dest.writeInt(this.state);
            dest.writeInt(this.process);
            dest.writeString(this.bmakerName);
            dest.writeString(this.bmakerUserName);
            dest.writeString(this.bCreateTimeDesc);
            dest.writeString(this.bStateDesc);
            dest.writeTypedList(this.bFilesObject);
            dest.writeTypedList(this.processFollowObj);
        }

        protected TasksBean(Parcel in) {
            this.id = in.readString();
            this.state = in.readInt();
            this.process = in.readInt();
            this.bmakerName = in.readString();
            this.bmakerUserName = in.readString();
            this.bCreateTimeDesc = in.readString();
            this.bStateDesc = in.readString();
            // Null lists come back as null here, as in the outer class.
            this.bFilesObject = in.createTypedArrayList(BFilesObjectBean.CREATOR);
            this.processFollowObj = in.createTypedArrayList(ProcessFollowObjBean.CREATOR);
        }

        /**
         * Also used by the outer Parcel constructor to rebuild the tasks list.
         */
        public static final Parcelable.Creator<TasksBean> CREATOR = new Parcelable.Creator<TasksBean>() {
            @Override
            public TasksBean createFromParcel(Parcel source) {
                return new TasksBean(source);
            }

            @Override
            public TasksBean[] newArray(int size) {
                return new TasksBean[size];
            }
        };

        /**
         * A finish record for a task: two strings, a picture flag and a createTime string.
         */
        public static class BFilesObjectBean implements Parcelable {
            private String finishDesc;
            private String finishVoucher;
            private boolean finishVoucherPicture;
            private String createTime;

            public BFilesObjectBean() {
            }

            public String getFinishDesc() {
                return finishDesc;
            }

            public String getFinishVoucher() {
                return finishVoucher;
            }

            public boolean isFinishVoucherPicture() {
                return finishVoucherPicture;
            }

            public String getCreateTime() {
                return createTime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.finishDesc);
                dest.writeString(this.finishVoucher);
                // The flag is written as one byte, 1 for true and 0 for false; the constructor
                // maps any nonzero byte back to true.
                dest.writeByte(this.finishVoucherPicture ? (byte) 1 : (byte) 0);
                dest.writeString(this.createTime);
            }

            protected BFilesObjectBean(Parcel in) {
                this.finishDesc = in.readString();
                this.finishVoucher = in.readString();
                this.finishVoucherPicture = in.readByte() != 0;
                this.createTime = in.readString();
            }

            /**
             * Used by the TasksBean Parcel constructor to rebuild bFilesObject.
             */
            public static final Parcelable.Creator<BFilesObjectBean> CREATOR = new Parcelable.Creator<BFilesObjectBean>() {
                @Override
                public BFilesObjectBean createFromParcel(Parcel source) {
                    return new BFilesObjectBean(source);
                }

                @Override
                public BFilesObjectBean[] newArray(int size) {
                    return new BFilesObjectBean[size];
                }
            };
        }

        /**
         * One progress entry: createTime is a long, processAmount a double, process an int and
         * processDesc a string.
         */
        public static class ProcessFollowObjBean implements Parcelable {
            private long createTime;
            private double processAmount;
            private int process;
            private String processDesc;

            public ProcessFollowObjBean() {
            }

            public long getCreateTime() {
                return createTime;
            }

            public double getProcessAmount() {
                return processAmount;
            }

            public int getProcess() {
                return process;
            }

            public String getProcessDesc() {
                return processDesc;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written as long, double, int, string; reading them in another order or width
                // would misalign every later value.
                dest.writeLong(this.createTime);
                dest.writeDouble(this.processAmount);
                dest.writeInt(this.process);
                dest.writeString(this.processDesc);
            }

            protected ProcessFollowObjBean(Parcel in) {
                this.createTime = in.readLong();
                this.processAmount = in.readDouble();
                this.process = in.readInt();
                this.processDesc = in.readString();
            }

            /**
             * Used by the TasksBean Parcel constructor to rebuild processFollowObj.
             */
            public static final Parcelable.Creator<ProcessFollowObjBean> CREATOR = new Parcelable.Creator<ProcessFollowObjBean>() {
                @Override
                public ProcessFollowObjBean createFromParcel(Parcel source) {
                    return new ProcessFollowObjBean(source);
                }

                @Override
                public ProcessFollowObjBean[] newArray(int size) {
                    return new ProcessFollowObjBean[size];
                }
            };
        }
    }

    /**
     * Holds a single capitalDesc string, parcelled as one writeString/readString pair.
     */
    public static class CapitalsBean implements Parcelable {
        private String capitalDesc;

        public CapitalsBean() {
        }

        public String getCapitalDesc() {
            return capitalDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.capitalDesc);
        }

        protected CapitalsBean(Parcel in) {
            this.capitalDesc = in.readString();
        }

        /**
         * Used by the outer Parcel constructor to rebuild the capitals list.
         */
        public static final Parcelable.Creator<CapitalsBean> CREATOR = new Parcelable.Creator<CapitalsBean>() {
            @Override
            public CapitalsBean createFromParcel(Parcel source) {
                return new CapitalsBean(source);
            }

            @Override
            public CapitalsBean[] newArray(int size) {
                return new CapitalsBean[size];
            }
        };
    }

    /**
     * One attached file: a picture flag and the picUrl string, parcelled in that order.
     */
    public static class FilesObjBean implements Parcelable {
        private boolean isPicture;
        private String picUrl;

        public FilesObjBean() {
        }

        public boolean isIsPicture() {
            return isPicture;
        }

        public String getPicUrl() {
            return picUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flag byte goes first, so the constructor must read the byte before the string.
            dest.writeByte(this.isPicture ? (byte) 1 : (byte) 0);
            dest.writeString(this.picUrl);
        }

        protected FilesObjBean(Parcel in) {
            this.isPicture = in.readByte() != 0;
            this.picUrl = in.readString();
        }

        /**
         * Used by the outer Parcel constructor to rebuild the filesObj list.
         */
        public static final Parcelable.Creator<FilesObjBean> CREATOR = new Parcelable.Creator<FilesObjBean>() {
            @Override
            public FilesObjBean createFromParcel(Parcel source) {
                return new FilesObjBean(source);
            }

            @Override
            public FilesObjBean[] newArray(int size) {
                return new FilesObjBean[size];
            }
        };
    }
}
