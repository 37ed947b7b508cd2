/*
 * Holds one order parsed from JSON, with every field bound to its same-named key, and makes it
 * Parcelable so it can move between Android components; the nested car_info is parcelled through
 * UserCarInfo's own implementation. Besides accessors it offers two display helpers: getShowTime
 * turns the appointment start and end strings into one label through AndroidUtil, falling back to
 * create_time_cn on any failure, and showPointName joins the point name and address. Prices and
 * times stay as strings throughout, so nothing here does arithmetic on them.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.sydanor.topmerchant.utils.AndroidUtil;

import java.util.Calendar;
import java.util.Date;

public class MainOrderModels implements Parcelable {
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
     * Both prices are kept as text exactly as received; nothing in this class compares
     * origin_price with price.
     */
    @JSONField(name = "origin_price")
    private String origin_price;
    @JSONField(name = "price")
    private String price;
    /**
     * Numeric state code; state_cn arrives separately and is not derived from this value.
     */
    @JSONField(name = "state")
    private int state;
    @JSONField(name = "state_cn")
    private String state_cn;
    /**
     * Kept as one string; nothing in this class splits it into separate values.
     */
    @JSONField(name = "coordinate")
    private String coordinate;
    @JSONField(name = "address")
    private String address;
    /**
     * Both appointment bounds are strings that getShowTime hands to AndroidUtil.timeTranTimestamp;
     * if that call throws, getShowTime falls back to create_time_cn.
     */
    @JSONField(name = "appointment_time_start")
    private String appointment_time_start;
    @JSONField(name = "appointment_time_end")
    private String appointment_time_end;
    @JSONField(name = "car_id")
    private long car_id;
    /**
     * Nested object parcelled with writeParcelable, so UserCarInfo must itself be Parcelable; it
     * may be null.
     */
    @JSONField(name = "car_info")
    private UserCarInfo car_info;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "create_time_cn")
    private String create_time_cn;

    /**
     * Needed for JSON binding, which creates the object first and then fills its fields.
     */
    public MainOrderModels() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the two methods form one
     * format, so any field added, removed or moved must change in both at the same position, or
     * later reads pick up the wrong values.
     */
    protected MainOrderModels(Parcel in) {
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
        // Passing UserCarInfo's class loader lets the Parcel resolve the nested class name it
        // finds at this point; a null written by writeToParcel reads back as null.
        car_info = in.readParcelable(UserCarInfo.class.getClassLoader());
        remark = in.readString();
        create_time_cn = in.readString();
    }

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
        // Writes the class name followed by the car data, or a null marker when car_info is null,
        // which the constructor's readParcelable expects at this exact position.
        dest.writeParcelable(car_info, flags);
        dest.writeString(remark);
        dest.writeString(create_time_cn);
    }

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

    /**
     * Prints every field; car_info, which has no toString of its own, as its object reference.
     */
    @Override
    public String toString() {
        return "MainOrderModels{" +
                "id=" + id +
                ", order_id=" + order_id +
                ", point_id=" + point_id +
                ", point_name='" + point_name + '\'' +
                ", point_area='" + point_area + '\'' +
                ", point_platform_price_id='" + point_platform_price_id + '\'' +
                ", service_name='" + service_name + '\'' +
                ", uid=" + uid +
                ", user_name='" + user_name + '\'' +
                ", user_username='" + user_username + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", origin_price='" + origin_price + '\'' +
                ", price='" + price + '\'' +
                ", state=" + state +
                ", state_cn='" + state_cn + '\'' +
                ", coordinate='" + coordinate + '\'' +
                ", address='" + address + '\'' +
                ", appointment_time_start='" + appointment_time_start + '\'' +
                ", appointment_time_end='" + appointment_time_end + '\'' +
                ", car_id=" + car_id +
                ", car_info=" + car_info +
                ", remark='" + remark + '\'' +
                ", create_time_cn='" + create_time_cn + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MainOrderModels> CREATOR = new Creator<MainOrderModels>() {
        @Override
        public MainOrderModels createFromParcel(Parcel in) {
            return new MainOrderModels(in);
        }

        @Override
        public MainOrderModels[] newArray(int size) {
            return new MainOrderModels[size];
        }
    };

    /**
     * Builds a label from the appointment window: the start's day string from
     * AndroidUtil.getMonthDayStr, a space, the start hour and minute, a dash, then the end hour
     * and minute. Hours are not padded but minutes are, so a start of 9:05 and an end of 10:30
     * give the day string followed by 9:05-10:30. Only the start date is printed, so a window
     * ending on another day shows just the end time. Any exception returns create_time_cn instead;
     * a null Date would throw in Calendar.setTime and take the same path.
     */
    public String getShowTime(){
        try {
            Date dateStart = AndroidUtil.timeTranTimestamp(this.getAppointment_time_start());
            // Calendar fields come from the device's default time zone, so the same Date can show
            // different hours on differently configured devices.
            Calendar calBegins = Calendar.getInstance();
            calBegins.setTime(dateStart);

            Date dateEnd = AndroidUtil.timeTranTimestamp(this.getAppointment_time_end());
            Calendar calEnds = Calendar.getInstance();
            calEnds.setTime(dateEnd);

            String startMinutes="";
            String endMinutes="";
            // Pads minutes below 10 with a leading zero: minute 5 becomes 05 because 0+"" forms
            // the string 0 before the minute is appended, while minute 30 stays 30.
            if (calBegins.get(Calendar.MINUTE)>=10){
                startMinutes=""+calBegins.get(Calendar.MINUTE);
            }else {
                startMinutes = 0+""+calBegins.get(Calendar.MINUTE);
            }

            // Same padding for the end minute, so an end of 10:07 closes the label with 10:07.
            if (calEnds.get(Calendar.MINUTE)>=10){
                endMinutes=""+calEnds.get(Calendar.MINUTE);
            }else {
                endMinutes = 0+""+calEnds.get(Calendar.MINUTE);
            }

            // Hours use HOUR_OF_DAY, 0 to 23 without padding, so 9 o'clock prints as 9 and
            // midnight as 0; only dateStart feeds the day string.
            StringBuilder time=new StringBuilder()
                    .append(AndroidUtil.getMonthDayStr(dateStart))
                    .append(" ")
                    .append(calBegins.get(Calendar.HOUR_OF_DAY))
                    .append(":")
                    .append(startMinutes)
                    .append("-")
                    .append(calEnds.get(Calendar.HOUR_OF_DAY))
                    .append(":")
                    .append(endMinutes);
            return time.toString();
        }catch (Exception e){
            // Reached on any exception from parsing or formatting; the stack trace is printed and
            // the create_time_cn string is returned instead, which may itself be null.
            e.printStackTrace();
            return getCreate_time_cn();
        }
    }

    /**
     * Returns point_name alone when address is null or empty; otherwise it joins them with a tab,
     * a dash and a tab, so point A with address B gives A, tab, -, tab, B. A null point_name with
     * an address present is appended as the text null.
     */
    public String showPointName(){
        // The null test comes first so equals is never called on a null address.
        if (getAddress()==null||getAddress().equals("")){
            return getPoint_name();
        }
        StringBuilder stringBuilder=new StringBuilder()
                .append(getPoint_name())
                .append("\t-\t")
                .append(getAddress());
        return stringBuilder.toString();
    }
}
