/*
 * Holds one transaction record decoded from JSON by fastjson, with each field bound to its
 * snake_case key through @JSONField. It is Parcelable, so a record can be passed between Android
 * components. The Parcel constructor and writeToParcel are a matched pair that must keep the same
 * field order, and the nested car details are handed to UserCarInfo's own parcelling. Besides
 * plain accessors, getShowTime turns the appointment start and end strings into one label, and
 * showPointName joins the point name with the address for display.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.sydanor.topmerchant.utils.AndroidUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransactionInfoModels implements Parcelable {

    @JSONField(name = "id")
    private long id;
    @JSONField(name = "order_id")
    private long order_id;
    @JSONField(name = "point_id")
    private long point_id;
    @JSONField(name = "point_name")
    private String point_name;
    @JSONField(name = "point_area")
    private String point_area;
    @JSONField(name = "point_platform_price_id")
    private String point_platform_price_id;
    @JSONField(name = "service_name")
    private String service_name;
    @JSONField(name = "uid")
    private long uid;
    @JSONField(name = "user_name")
    private String user_name;
    @JSONField(name = "user_username")
    private String user_username;
    @JSONField(name = "user_avatar")
    private String user_avatar;
    /**
     * Both prices are kept as the strings the response sends, so no numeric parsing or rounding
     * happens in this class.
     */
    @JSONField(name = "origin_price")
    private String origin_price;
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "state")
    private int state;
    @JSONField(name = "state_cn")
    private String state_cn;
    @JSONField(name = "coordinate")
    private String coordinate;
    @JSONField(name = "address")
    private String address;
    /**
     * Appointment times stay raw strings here and are parsed only inside getShowTime, so a
     * malformed value is not noticed until that label is built.
     */
    @JSONField(name = "appointment_time_start")
    private String appointment_time_start;
    @JSONField(name = "appointment_time_end")
    private String appointment_time_end;
    @JSONField(name = "car_id")
    private long car_id;
    /**
     * The nested JSON object is decoded into a UserCarInfo, and it travels inside the parcel as a
     * nested Parcelable.
     */
    @JSONField(name = "car_info")
    private UserCarInfo car_info;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "create_time_cn")
    private String create_time_cn;
    /**
     * Either photo list stays null when its key is absent, and the parcel round trip keeps that
     * null.
     */
    @JSONField(name = "photo_start")
    private List<String> photo_start;
    @JSONField(name = "photo_end")
    private List<String> photo_end;

    /**
     * Public no-arg constructor used when building an instance from JSON and filling it through
     * the setters.
     */
    public TransactionInfoModels() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * adding, removing or moving a field on only one side shifts every later read and produces
     * wrong values or an exception.
     */
    protected TransactionInfoModels(Parcel in) {
        id = in.readLong();
        order_id = in.readLong();
        point_id = in.readLong();
        point_name = in.readString();
        point_area = in.readString();
        point_platform_price_id = in.readString();
        service_name = in.readString();
        uid = in.readLong();
        user_name = in.readString();
        user_username = in.readString();
        user_avatar = in.readString();
        origin_price = in.readString();
        price = in.readString();
        state = in.readInt();
        state_cn = in.readString();
        coordinate = in.readString();
        address = in.readString();
        appointment_time_start = in.readString();
        appointment_time_end = in.readString();
        car_id = in.readLong();
        // The UserCarInfo class loader lets readParcelable resolve the class name that
        // writeParcelable stored and find its CREATOR. A null car_info written on the other side
        // comes back as null.
        car_info = in.readParcelable(UserCarInfo.class.getClassLoader());
        remark = in.readString();
        create_time_cn = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so absent photo
        // lists are not turned into empty ones.
        photo_start = in.createStringArrayList();
        photo_end = in.createStringArrayList();
    }

    /**
     * Mirror of the Parcel constructor: any new field must be written here and read there at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(order_id);
        dest.writeLong(point_id);
        dest.writeString(point_name);
        dest.writeString(point_area);
        dest.writeString(point_platform_price_id);
        dest.writeString(service_name);
        dest.writeLong(uid);
        dest.writeString(user_name);
        dest.writeString(user_username);
        dest.writeString(user_avatar);
        dest.writeString(origin_price);
        dest.writeString(price);
        dest.writeInt(state);
        dest.writeString(state_cn);
        dest.writeString(coordinate);
        dest.writeString(address);
        dest.writeString(appointment_time_start);
        dest.writeString(appointment_time_end);
        dest.writeLong(car_id);
        // The flags are passed through so the nested object follows the same write rules as its
        // parent.
        dest.writeParcelable(car_info, flags);
        dest.writeString(remark);
        dest.writeString(create_time_cn);
        dest.writeStringList(photo_start);
        dest.writeStringList(photo_end);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The framework calls createFromParcel to rebuild a record from a Parcel, and newArray when it
     * needs a typed array of records.
     */
    public static final Creator<TransactionInfoModels> CREATOR = new Creator<TransactionInfoModels>() {
        @Override
        public TransactionInfoModels createFromParcel(Parcel in) {
            return new TransactionInfoModels(in);
        }

        @Override
        public TransactionInfoModels[] newArray(int size) {
            return new TransactionInfoModels[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getPoint_area() {
        return point_area;
    }

    public void setPoint_area(String point_area) {
        this.point_area = point_area;
    }

    public String getPoint_platform_price_id() {
        return point_platform_price_id;
    }

    public void setPoint_platform_price_id(String point_platform_price_id) {
        this.point_platform_price_id = point_platform_price_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_username() {
        return user_username;
    }

    public void setUser_username(String user_username) {
        this.user_username = user_username;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getState_cn() {
        return state_cn;
    }

    public void setState_cn(String state_cn) {
        this.state_cn = state_cn;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAppointment_time_start() {
        return appointment_time_start;
    }

    public void setAppointment_time_start(String appointment_time_start) {
        this.appointment_time_start = appointment_time_start;
    }

    public String getAppointment_time_end() {
        return appointment_time_end;
    }

    public void setAppointment_time_end(String appointment_time_end) {
        this.appointment_time_end = appointment_time_end;
    }

    public long getCar_id() {
        return car_id;
    }

    public void setCar_id(long car_id) {
        this.car_id = car_id;
    }

    public UserCarInfo getCar_info() {
        return car_info;
    }

    public void setCar_info(UserCarInfo car_info) {
        this.car_info = car_info;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time_cn() {
        return create_time_cn;
    }

    public void setCreate_time_cn(String create_time_cn) {
        this.create_time_cn = create_time_cn;
    }

    public List<String> getPhoto_start() {
        return photo_start;
    }

    public void setPhoto_start(List<String> photo_start) {
        this.photo_start = photo_start;
    }

    public List<String> getPhoto_end() {
        return photo_end;
    }

    public void setPhoto_end(List<String> photo_end) {
        this.photo_end = photo_end;
    }

    /**
     * Builds a "<month-day> H:MM-H:MM" label. For example, a start at 9:05 and an end at 11:30
     * give the start's month-day text followed by " 9:05-11:30". Any exception from parsing or
     * formatting is printed, and create_time_cn is returned instead, so the caller always gets a
     * string or whatever create_time_cn holds.
     */
    public String getShowTime() {
        try {
            // If a string cannot be turned into a Date, the exception raised here or in setTime
            // leads to the catch block.
            Date startDate = AndroidUtil.timeTranTimestamp(getAppointment_time_start());
            Calendar start = Calendar.getInstance();
            start.setTime(startDate);

            Date endDate = AndroidUtil.timeTranTimestamp(getAppointment_time_end());
            Calendar end = Calendar.getInstance();
            end.setTime(endDate);

            // Pads single-digit minutes with a leading zero, so 5 becomes "05" while 30 stays
            // "30". Hours are not padded, so 9 o'clock prints as "9".
            String startMinutes = "";
            if (start.get(Calendar.MINUTE) >= 10) {
                startMinutes = startMinutes + start.get(Calendar.MINUTE);
            } else {
                startMinutes = "0" + start.get(Calendar.MINUTE);
            }

            String endMinutes = "";
            if (end.get(Calendar.MINUTE) >= 10) {
                endMinutes = endMinutes + end.get(Calendar.MINUTE);
            } else {
                endMinutes = "0" + end.get(Calendar.MINUTE);
            }
            // Only the start date supplies the month and day, so an end falling on a later day
            // shows just its time.
            return AndroidUtil.getMonthDayStr(startDate) + " " + start.get(Calendar.HOUR_OF_DAY) + ":" + startMinutes
                    + "-"
                    + end.get(Calendar.HOUR_OF_DAY) + ":" + endMinutes;
        } catch (Exception e) {
            e.printStackTrace();
            return getCreate_time_cn();
        }
    }

    /**
     * Shows the point name alone when the address is null or empty. Otherwise it returns name,
     * tab, dash, tab, address, e.g. name "P1" with address "Main St" gives "P1\t-\tMain St".
     */
    public String showPointName() {
        if (getAddress() != null && !getAddress().equals("")) {
            return getPoint_name() + "\t-\t" + getAddress();
        } else {
            return getPoint_name();
        }
    }
}
