/*
 * Holds the fortune wheel configuration that Moshi fills through the annotated public fields, and
 * carries it across Android parcels. Parceling goes through the nested classes' Parcel
 * constructors and write methods, so each reader must use exactly the order its writer uses. A
 * sponsor flag comes first, then the sponsor's six strings, then a count followed by each winning
 * chance. Absent values are written as a leading 0 flag, so they come back as null rather than as
 * empty objects or zero.
 */
package com.android.smiles.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * The fortune wheel's setup from games/fortune_wheel/game_configuration: an optional sponsor and
 * the sector values. A plain Java class, so Moshi reads it by its fields.
 */
public class FortuneWheelGameConfigurationResponse implements Parcelable {
    @Json(name = "sponsor")
    public Sponsor sponsor;
    @Json(name = "winning_chances")
    public List<WinningChance> winningChances = new ArrayList<>();

    public FortuneWheelGameConfigurationResponse() {
    }

    protected FortuneWheelGameConfigurationResponse(Parcel in) {
        // A leading 0 means no sponsor was written; any other value is followed by the six strings
        // that Sponsor.write put down.
        sponsor = in.readInt() == 0 ? null : new Sponsor(in);
        int size = in.readInt();
        // The count written before the chances sizes the list, so a list that was null on the
        // writing side arrives here as an empty one.
        winningChances = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            winningChances.add(new WinningChance(in));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sponsor == null ? 0 : 1);
        if (sponsor != null) {
            sponsor.write(dest);
        }
        // A null list is written as count 0, so the reading side always builds a list and never
        // gets null.
        List<WinningChance> chances = winningChances == null ? new ArrayList<>() : winningChances;
        dest.writeInt(chances.size());
        for (WinningChance chance : chances) {
            chance.write(dest);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the object from a parcel, through the protected constructor
     * above.
     */
    public static final Creator<FortuneWheelGameConfigurationResponse> CREATOR = new Creator<FortuneWheelGameConfigurationResponse>() {
        @Override
        public FortuneWheelGameConfigurationResponse createFromParcel(Parcel in) {
            return new FortuneWheelGameConfigurationResponse(in);
        }

        @Override
        public FortuneWheelGameConfigurationResponse[] newArray(int size) {
            return new FortuneWheelGameConfigurationResponse[size];
        }
    };

    /** The wheel's sponsor: its name, logo and two links. */
    public static class Sponsor {
        @Json(name = "name")
        public String name;
        @Json(name = "logo_path")
        public String logoPath;
        @Json(name = "primary_link")
        public String primaryLink;
        @Json(name = "primary_link_text")
        public String primaryLinkText;
        @Json(name = "secondary_link")
        public String secondaryLink;
        @Json(name = "secondary_link_text")
        public String secondaryLinkText;

        public Sponsor() {
        }

        /**
         * Reads the strings in the same order write uses them; reordering either one shifts every
         * later read in the parcel.
         */
        Sponsor(Parcel in) {
            name = in.readString();
            logoPath = in.readString();
            primaryLink = in.readString();
            primaryLinkText = in.readString();
            secondaryLink = in.readString();
            secondaryLinkText = in.readString();
        }

        void write(Parcel dest) {
            dest.writeString(name);
            dest.writeString(logoPath);
            dest.writeString(primaryLink);
            dest.writeString(primaryLinkText);
            dest.writeString(secondaryLink);
            dest.writeString(secondaryLinkText);
        }
    }

    /**
     * One sector, by its position on the wheel (FortuneWheelFragment): sectors_count is the amount
     * it shows and that a win is matched against, point_value the text shown under it.
     */
    public static class WinningChance {
        @Json(name = "sectors_count")
        public Integer sectorsCount;
        @Json(name = "point_value")
        public String pointValue;

        public WinningChance() {
        }

        WinningChance(Parcel in) {
            // The flag comes first and the value follows only when present. For example, 5 is
            // written as 1 then 5 and read back as 5, while null is written as a single 0.
            sectorsCount = in.readInt() == 0 ? null : in.readInt();
            pointValue = in.readString();
        }

        void write(Parcel dest) {
            dest.writeInt(sectorsCount == null ? 0 : 1);
            if (sectorsCount != null) {
                dest.writeInt(sectorsCount);
            }
            dest.writeString(pointValue);
        }
    }
}
