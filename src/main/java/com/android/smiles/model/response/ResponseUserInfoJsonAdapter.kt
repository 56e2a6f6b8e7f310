/*
 * Converts between JSON objects and ResponseUserInfo. fromJson matches each key to an index in
 * options, parses the value into a local variable, then builds the object. A bit mask records
 * whether the one defaulted parameter, time_from_utc, was seen. If it was, the primary constructor
 * is called. If not, the Kotlin default-argument constructor is found by reflection, cached in
 * constructorRef, and invoked with the mask. toJson writes all sixteen keys in a fixed order.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ResponseUserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseUserInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email", "id", "firstname",
            "lastname", "username", "image",
            "city", "bio", "instagram",
            "telegram", "twitter", "website",
            "crdate", "private_user", "time_from_utc",
            "image_hash",
        )

    /**
     * One nullable string adapter serves every String? field. The name passed in is only the label
     * Moshi uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "email",
        )

    /**
     * Shared by id and crdate. A JSON null for either is rejected in fromJson through
     * unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(), "id",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(), "private_user",
        )

    /**
     * Uses the boxed Integer type so that a JSON null for time_from_utc parses to null instead of
     * failing.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "timeZoneInMinutes",
        )

    /**
     * Caches the reflected default-argument constructor. Volatile makes a stored value visible to
     * other threads. Two threads may both look it up, but they store an equivalent constructor.
     */
    @Volatile private var constructorRef: Constructor<ResponseUserInfo>? = null

    override fun fromJson(reader: JsonReader): ResponseUserInfo {
        reader.beginObject()
        // Bit i set means constructor parameter i should take its default. Starting at -1 sets
        // every bit, and only bit 14 (0x4000, timeZoneInMinutes) is ever cleared.
        var mask = -1

        var email: String? = null
        // Required values start as boxed nulls, so that an absent id, crdate or private_user can
        // be told apart from a real value and reported through missingProperty.
        var userId: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var username: String? = null
        var image: String? = null

        var city: String? = null
        var bio: String? = null
        var instagram: String? = null
        var telegram: String? = null
        var twitter: String? = null
        var website: String? = null
        var createdDate: Long? = null
        var privateUser: Boolean? = null
        var timeZoneInMinutes: Int? = null
        var imageHash: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email = stringAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null for a required key fails at once. A key that never
                    // appears is caught only after the loop.
                    userId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id", reader,
                            )
                }

                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                }

                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                }

                4 -> {
                    username = stringAdapter.fromJson(reader)
                }

                5 -> {
                    image = stringAdapter.fromJson(reader)
                }

                6 -> {
                    city = stringAdapter.fromJson(reader)
                }

                7 -> {
                    bio = stringAdapter.fromJson(reader)
                }

                8 -> {
                    instagram = stringAdapter.fromJson(reader)
                }

                9 -> {
                    telegram = stringAdapter.fromJson(reader)
                }

                10 -> {
                    twitter = stringAdapter.fromJson(reader)
                }

                11 -> {
                    website = stringAdapter.fromJson(reader)
                }

                12 -> {
                    createdDate =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "crdate",
                                "crdate", reader,
                            )
                }

                13 -> {
                    privateUser =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "private_user",
                                "private_user", reader,
                            )
                }

                14 -> {
                    timeZoneInMinutes = intAdapter.fromJson(reader)
                    // Clears bit 14 even when the value is JSON null, so an explicit null counts
                    // as present: -1 and 0xffffbfff gives 0xffffbfff.
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    imageHash = stringAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace so the reader stays positioned correctly for any enclosing
        // structure.
        reader.endObject()
        // Equality means bit 14 was cleared, so every constructor argument is known and no default
        // is needed. This also avoids reflection in the common case.
        if (mask == 0xffffbfff.toInt()) {
            return ResponseUserInfo(
                email = email,
                id =
                    userId
                        ?: throw Util.missingProperty("id", "id", reader),
                firstname = firstName,
                lastname = lastName,
                username = username,
                image = image,
                city = city,
                bio = bio,
                instagram = instagram,
                telegram = telegram,
                twitter = twitter,
                website = website,
                crdate =
                    createdDate
                        ?: throw Util.missingProperty(
                            "crdate",
                            "crdate", reader,
                        ),
                private_user =
                    privateUser
                        ?: throw Util.missingProperty(
                            "private_user",
                            "private_user", reader,
                        ),
                timeZoneInMinutes = timeZoneInMinutes,
                imageHash = imageHash,
            )
        } else {
            // time_from_utc was absent: use the synthetic constructor so its default applies
            val localConstructor: Constructor<ResponseUserInfo> =
                this.constructorRef
                    ?: ResponseUserInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Passes the sixteen values in declaration order, then the mask (bit 14 still set),
            // then null for the marker parameter. With that bit set, the constructor substitutes
            // the declared default null. The parameter types in getDeclaredConstructor above must
            // match this list exactly.
            return localConstructor.newInstance(
                email,
                userId
                    ?: throw Util.missingProperty("id", "id", reader),
                firstName,
                lastName,
                username,
                image,
                city,
                bio,
                instagram,
                telegram,
                twitter,
                website,
                createdDate
                    ?: throw Util.missingProperty("crdate", "crdate", reader),
                privateUser
                    ?: throw Util.missingProperty(
                        "private_user",
                        "private_user", reader,
                    ),
                timeZoneInMinutes,
                imageHash,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ResponseUserInfo?,
    ) {
        // Null input is rejected. Callers that need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every key is written, including null values. Whether those nulls appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstname)
        writer.name("lastname")
        stringAdapter.toJson(writer, value_.lastname)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("bio")
        stringAdapter.toJson(writer, value_.bio)
        writer.name("instagram")
        stringAdapter.toJson(writer, value_.instagram)
        writer.name("telegram")
        stringAdapter.toJson(writer, value_.telegram)
        writer.name("twitter")
        stringAdapter.toJson(writer, value_.twitter)
        writer.name("website")
        stringAdapter.toJson(writer, value_.website)
        writer.name("crdate")
        longAdapter.toJson(writer, value_.crdate)
        writer.name("private_user")
        booleanAdapter.toJson(writer, value_.private_user)
        // The property timeZoneInMinutes is written under the JSON key time_from_utc, matching the
        // key fromJson reads.
        writer.name("time_from_utc")
        intAdapter.toJson(writer, value_.timeZoneInMinutes)
        writer.name("image_hash")
        stringAdapter.toJson(writer, value_.imageHash)
        writer.endObject()
    }

    /**
     * Identifies this adapter in debugging output and Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ResponseUserInfo)"
}
