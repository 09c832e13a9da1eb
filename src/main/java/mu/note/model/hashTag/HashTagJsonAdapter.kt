/*
 * Converts HashTag to and from a JSON object with six keys, delegating the nested hashtag and
 * contest lists to adapters from the same Moshi instance. Reading first collects each value into a
 * local variable. It then applies those values to a freshly constructed HashTag, so absent keys
 * leave that object's own initial values untouched. Writing emits every field in a fixed order
 * under the same names that reading accepts.
 */
package mu.note.model.hashTag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import mu.note.model.contest.Contest

/**
 * JSON adapter for HashTag.
 * Handles conversion between JSON and HashTag objects.
 */
class HashTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HashTag>() {
    
    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson match that number, e.g. "related_hashtags" yields 2.
     */
    private val options = JsonReader.Options.of(
        "name", "count", "related_hashtags", "related_contests", "isSelected", "isHighPriority"
    )
    
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "count")
    private val nullableListOfHashTagAdapter = moshi.adapter<List<HashTag?>?>(
        Types.newParameterizedType(List::class.java, HashTag::class.java), emptySet(), "relationHashTagList"
    )
    private val nullableListOfContestAdapter = moshi.adapter<List<Contest?>?>(
        Types.newParameterizedType(List::class.java, Contest::class.java), emptySet(), "relationContestList"
    )
    /**
     * Shared by both boolean keys; a JSON null for either one is rejected in fromJson rather than
     * stored.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): HashTag {
        var name: String? = null
        var count: Int? = null
        var relationHashTagList: List<HashTag?>? = null
        var relationContestList: List<Contest?>? = null
        var isSelected: Boolean? = null
        var isHighPriority: Boolean? = null

        // The *Set flags separate "key absent" from "key present with null": {"name":null} sets
        // name to null, while {} keeps whatever HashTag() assigned.
        var nameSet = false
        var countSet = false
        var relationHashTagSet = false
        var relationContestSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    countSet = true
                }
                2 -> {
                    relationHashTagList = nullableListOfHashTagAdapter.fromJson(reader)
                    relationHashTagSet = true
                }
                3 -> {
                    relationContestList = nullableListOfContestAdapter.fromJson(reader)
                    relationContestSet = true
                }
                4 -> {
                    // Reassigning on a repeated key means the last occurrence in the object wins.
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                }
                5 -> {
                    isHighPriority = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHighPriority", "isHighPriority", reader)
                }
                -1 -> {
                    // Unrecognised keys are skipped with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Built through the no-argument constructor and then mutated, so only keys actually read
        // override the initial values.
        return HashTag().also { hashTag ->
            if (nameSet) hashTag.name = name
            if (countSet) hashTag.count = count
            if (relationHashTagSet) hashTag.relationHashTagList = relationHashTagList
            if (relationContestSet) hashTag.relationContestList = relationContestList
            // Absent boolean keys fall back to the value the new HashTag already holds.
            hashTag.isSelected = isSelected ?: hashTag.isSelected
            hashTag.isHighPriority = isHighPriority ?: hashTag.isHighPriority
        }
    }

    override fun toJson(writer: JsonWriter, value_: HashTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same JSON names that fromJson reads, so this adapter can
        // parse its own output back.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("related_hashtags")
        nullableListOfHashTagAdapter.toJson(writer, value_.relationHashTagList)
        writer.name("related_contests")
        nullableListOfContestAdapter.toJson(writer, value_.relationContestList)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("isHighPriority")
        booleanAdapter.toJson(writer, value_.isHighPriority)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HashTag)"
}
