/*
 * Describes one scheduled live class (text, start time, duration, size limits, client and public
 * pricing, equipment and training types) and carries it between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must move the fields in exactly the same
 * order and with the same encodings. The start time travels as formatted text and the booleans as
 * "true"/"false" strings. The current size is not parcelled, so it reads back as zero.
 */
package com.evberio.fitsw.model.liveclass;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveClass implements Parcelable {

    public static final Creator<LiveClass> CREATOR = new Creator<LiveClass>() {
        @Override
        public LiveClass createFromParcel(Parcel parcel) {
            return new LiveClass(parcel);
        }

        @Override
        public LiveClass[] newArray(int i) {
            return new LiveClass[i];
        }
    };
    /**
     * Both lists start empty because the parcel constructor fills them in place with
     * readStringList instead of assigning new lists.
     */
    private List<String> equipment = new ArrayList<>();
    private List<String> trainingTypes = new ArrayList<>();
    private int id;
    private String cryptoName;
    private String token;
    private String title;
    private String description;
    private Date startTime;
    private int duration;
    private boolean classPublic;
    private boolean usesAdvancePricing;
    private double clientPrice;
    private boolean clientsFree;
    private double publicPrice;
    private boolean publicFree;
    private int maxSize;
    private int currentSize;

    public LiveClass() {
    }

    /**
     * Field order here mirrors writeToParcel step for step; adding or moving a field in one method
     * without the other shifts every later read.
     */
    private LiveClass(Parcel in) {
        id = in.readInt();
        cryptoName = in.readString();
        token = in.readString();
        title = in.readString();
        description = in.readString();
        // readStringList fills the existing list, which is why the field needs a list already in
        // place.
        in.readStringList(equipment);

        // The XXX offset keeps the instant exact across zones. A start at 09:30 local time in a
        // zone two hours ahead of UTC is written as ...T09:30:00.000+02:00 and parses back to the
        // same moment. If parsing fails, the class falls back to the current time instead of
        // failing.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        try {
            startTime = dateFormat.parse(in.readString());
        } catch (ParseException e) {
            e.printStackTrace();
            startTime = new Date();
        }

        duration = in.readInt();
        maxSize = in.readInt();
        // Booleans come back from strings with Boolean.parseBoolean, so any text other than
        // "true", ignoring case, yields false.
        classPublic = Boolean.parseBoolean(in.readString());
        usesAdvancePricing = Boolean.parseBoolean(in.readString());
        clientsFree = Boolean.parseBoolean(in.readString());
        clientPrice = in.readDouble();
        publicFree = Boolean.parseBoolean(in.readString());
        publicPrice = in.readDouble();
        in.readStringList(trainingTypes);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCryptoName() {
        return cryptoName;
    }

    public void setCryptoName(String cryptoName) {
        this.cryptoName = cryptoName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isClassPublic() {
        return classPublic;
    }

    public void setClassPublic(boolean aPublic) {
        classPublic = aPublic;
    }

    public double getClientPrice() {
        return clientPrice;
    }

    public boolean isUsingAdvancePricing() {
        return usesAdvancePricing;
    }

    public void setUsesAdvancePricing(boolean usesAdvancePricing) {
        this.usesAdvancePricing = usesAdvancePricing;
    }

    public void setClientPrice(double clientPrice) {
        this.clientPrice = clientPrice;
    }

    public boolean isClientsFree() {
        return clientsFree;
    }

    public void setClientsFree(boolean free) {
        clientsFree = free;
    }

    public double getPublicPrice() {
        return publicPrice;
    }

    public void setPublicPrice(double publicPrice) {
        this.publicPrice = publicPrice;
    }

    public boolean isPublicFree() {
        return publicFree;
    }

    public void setPublicFree(boolean publicFree) {
        this.publicFree = publicFree;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public List<String> getEquipment() {
        return equipment;
    }

    public void setEquipment(List<String> equipment) {
        this.equipment = equipment;
    }

    public List<String> getTrainingTypes() {
        return trainingTypes;
    }

    public void setTrainingTypes(List<String> trainingTypes) {
        this.trainingTypes = trainingTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(cryptoName);
        parcel.writeString(token);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeStringList(equipment);
        // startTime has to be set before parcelling, since it is formatted here; the pattern
        // matches the one the parcel constructor parses.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        parcel.writeString(dateFormat.format(startTime));
        parcel.writeInt(duration);
        parcel.writeInt(maxSize);
        // Booleans are written as "true" or "false" via String.valueOf so the reader can parse
        // them back.
        parcel.writeString(String.valueOf(classPublic));
        parcel.writeString(String.valueOf(usesAdvancePricing));
        parcel.writeString(String.valueOf(clientsFree));
        parcel.writeDouble(clientPrice);
        parcel.writeString(String.valueOf(publicFree));
        parcel.writeDouble(publicPrice);
        parcel.writeStringList(trainingTypes);
    }
}
