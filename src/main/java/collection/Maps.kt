package collection

import androidx.room.util.TableInfo

/**
 * The step Room's generated schema check repeats per table: put the last column, then start the
 * (here always empty) foreign-key set of the given capacity.
 */
object Maps {
  @JvmStatic
  fun putAndNewSet(
    columns: HashMap<String, TableInfo.Column>,
    name: String,
    column: TableInfo.Column,
    capacity: Int,
  ): HashSet<TableInfo.ForeignKey> {
    columns[name] = column
    return HashSet(capacity)
  }
}
