// Stand-in for Samsung's visual-effect library (a runtime shader built from AGSL source), which no
// registry serves. No shader is compiled here: the program keeps its source.
package shader

open class ShaderProgram(val source: String)
